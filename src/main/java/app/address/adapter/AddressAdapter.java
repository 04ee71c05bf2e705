/*
 * Binds one saved address (AddressBean) into an item_address row of a multi-type list. It fills
 * the address line, the abbreviated contact name, the phone number, the tag view and the location
 * text. Address line and location are colored by isUsableRange. When the item has a tag,
 * bindLocationText indents only the first line of the location by the measured width of the tag
 * view.
 */
package app.address.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

import app.address.tag.AddressTagHelper;
import app.ui.prompt.PromptDialogHelper;
import app.util.DensityUtils;
import app.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;

public class AddressAdapter extends BaseItemBinder<AddressBean, BaseViewHolder> {


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void convert(BaseViewHolder helper, AddressBean item) {
        bindAddressDetail(helper, item);
        String contact = AddressTagHelper.abbreviate(item.getContact());
        helper.setText(R.id.text_view_contact, contact);
        helper.setText(R.id.text_view_contact_telephone, item.getContactTelephone());

        AddressTagHelper.bindTagView(helper.getView(R.id.text_view_tag), item);
        bindLocationText(helper, item);
    }

    /**
     * Builds a span that indents only the first line by width plus 3dp, with a rest-line margin of
     * 0. For example, a 60px tag gives a first-line indent of 60 plus the pixel value of 3dp. The
     * span covers the whole text, so an empty text gets a zero-length span.
     */
    public final SpannableString buildIndentedText(int width, String text) {
        SpannableString spannableString = new SpannableString(text);
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(
                width + DensityUtils.dp2px(3.0f), 0);
        spannableString.setSpan(span, 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void bindLocationText(BaseViewHolder holder, AddressBean item) {
        holder.setTextColorRes(R.id.text_view_location, item.isUsableRange()
                ? R.color.order_progress_text_other : R.color.order_progress_desc_other);
        // Stores this item on the location view so that the posted callback can tell whether the
        // recycled row was rebound to another item before it ran.
        holder.getView(R.id.text_view_location).setTag(R.id.text_view_location, item);
        if (StringUtils.isNotEmpty(item.getTag())) {
            // Indent the location text by the width of the tag view once it is laid out
            View view = holder.getView(R.id.text_view_tag);
            // Posting defers reading the tag view's width until after layout, since a view that
            // has not yet been measured reports a width of 0.
            view.post(() -> {
                TextView tvLocation = holder.getView(R.id.text_view_location);
                // The holder now shows another item, so writing this item's location would put
                // stale text into the row.
                if (tvLocation.getTag(R.id.text_view_location) != item) {
                    return;
                }
                SpannableString spannable = buildIndentedText(view.getWidth(), item.getLocation());
                tvLocation.setText(spannable);
            });
        } else {
            // With no tag, plain text is set without an indent, which also replaces any span left
            // from an earlier binding of this holder.
            holder.setText(R.id.text_view_location, item.getLocation());
        }
    }

    public final void bindAddressDetail(BaseViewHolder helper, AddressBean item) {
        // Passes postcode, building name and house number, with a three-space string as the last
        // argument, then trims the joined result.
        String detail = PromptDialogHelper.joinWithSeparator(
                item.getPostcode(), item.getBuildingName(), item.getHouseNumber(), "   ");
        helper.setText(R.id.text_view_address_line, detail.trim());
        helper.setTextColorRes(R.id.text_view_address_line, item.isUsableRange()
                ? R.color.order_progress_text_other : R.color.order_progress_desc_other);
    }
}
