package app.address.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

import app.address.tag.AddressTagHelper;
import app.ui.prompt.PromptDialogHelper;
import app.util.DensityUtils;
import app.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;

/**
 * Rows for AddressBean items. The name and detail lines are coloured from isUsableRange(), and the
 * location line is indented past the tag view when a tag is present.
 */
public class AddressAdapter extends BaseItemBinder<AddressBean, BaseViewHolder> {


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131493024, parent, false));
    }

    @Override
    public void convert(BaseViewHolder helper, AddressBean item) {
        bindAddressDetail(helper, item);
        String contact = AddressTagHelper.abbreviate(item.getContact());
        helper.setText(2131297566, contact);
        helper.setText(2131297569, item.getContactTelephone());

        AddressTagHelper.bindTagView(helper.getView(2131297856), item);
        bindLocationText(helper, item);
    }

    /**
     * Only the first line gets the margin (width plus a 3dp gap). Wrapped lines use margin 0, so
     * they return to the left edge. text must not be null.
     */
    public final SpannableString buildIndentedText(int width, String text) {
        SpannableString spannableString = new SpannableString(text);
        LeadingMarginSpan span = new LeadingMarginSpan.Standard(
                width + DensityUtils.dp2px(3.0f), 0);
        // The span covers the whole text, so the first-line margin applies to every paragraph in
        // it.
        spannableString.setSpan(span, 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void bindLocationText(BaseViewHolder holder, AddressBean item) {
        holder.setTextColorRes(2131297565, item.isUsableRange()
                ? 2131099711 : 2131099728);
        holder.getView(2131297565).setTag(2131297565, item);
        if (StringUtils.isNotEmpty(item.getTag())) {
            // Indent the location text by the width of the tag view once it is laid out
            View view = holder.getView(2131297856);
            // The width is read inside post(), after layout. Read earlier it may still be 0, and
            // the text would not clear the tag.
            view.post(() -> {
                TextView tvLocation = holder.getView(2131297565);
                if (tvLocation.getTag(2131297565) != item) {
                    return;
                }
                SpannableString spannable = buildIndentedText(view.getWidth(), item.getLocation());
                tvLocation.setText(spannable);
            });
        } else {
            // With no tag, the location is set as plain text with no indent.
            holder.setText(2131297565, item.getLocation());
        }
    }

    public final void bindAddressDetail(BaseViewHolder helper, AddressBean item) {
        String detail = PromptDialogHelper.joinWithSeparator(
                item.getPostcode(), item.getBuildingName(), item.getHouseNumber(), "   ");
        // The three-space separator is part of the joined text; trim() only removes whitespace at
        // the ends.
        helper.setText(2131297791, detail.trim());
        helper.setTextColorRes(2131297791, item.isUsableRange()
                ? 2131099711 : 2131099728);
    }
}
