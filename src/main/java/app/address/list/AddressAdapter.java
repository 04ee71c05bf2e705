/*
 * Binds one saved delivery address to each row of the item_address layout. convert fills in the
 * address line, a contact name shortened by AddressTagHelper.abbreviate, the phone, the tag badge,
 * the location text and the checkbox. The public editMode and selectedAddressId flags are read
 * only inside bindCheckbox. Their setters do not rebind anything, so a change shows on a row the
 * next time that row is bound. Addresses outside the usable range get the FF4B00 colour on both
 * text lines and the unavailable image in place of the checkbox.
 */
package app.address.list;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.DensityUtils;
import app.util.StringUtils;
import app.address.tag.AddressTagHelper;
import app.ui.prompt.PromptDialogHelper;

/**
 * 收货地址列表适配器。
 * <p>
 * 展示邮编、门牌号、联系人、联系电话、地址标签、地址文本及可用/禁用状态。
 * <p>
 * editMode 为 true 时显示复选框，标记当前选中的地址；为 false 时隐藏复选框。
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * 是否显示复选框
     */
    public boolean editMode;

    /**
     * 当前选中的地址 ID（用于复选框状态）
     */
    public long selectedAddressId;

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AddressBean item) {
        // 地址
        bindAddressLine(helper, item);

        // 联系人
        String contact = AddressTagHelper.abbreviate(item.getContact());
        helper.setText(R.id.text_view_contact, contact);

        // 联系电话
        helper.setText(R.id.text_view_contact_telephone, item.getContactTelephone());

        // 地址标签
        AddressTagHelper.bindTagView(helper.getView(R.id.text_view_tag), item);

        // 地址位置
        bindLocation(helper, item);

        // 区域复选框
        bindCheckbox(helper, item);
    }

    /**
     * 为地址文本首行添加缩进，缩进宽度为标签视图宽度加 3dp。
     *
     * @param offset 标签视图占据的像素宽度（作为缩进偏移）
     * @param text   地址文本
     */
    public final SpannableString generateSpannableString(int offset, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The first line moves right by the tag's width plus a 3dp gap, and later lines get no
        // indent; for example, if 3dp converts to 6px, an offset of 120 gives a 126px first-line
        // indent.
        int startOffset = offset + DensityUtils.dp2px(getContext(), 3.0F);
        spannableString.setSpan(new LeadingMarginSpan.Standard(startOffset, 0), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置当前选中的地址 ID。
     * <p>编辑模式下，该地址的复选框会显示为选中状态。</p>
     *
     * @param selectedAddressId 地址 ID
     */
    public void setSelectedAddressId(long selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    /**
     * 地址文字颜色
     */
    public final void bindLocation(@NonNull BaseViewHolder helper, AddressBean item) {
        helper.setTextColorRes(R.id.text_view_location, item.isUsableRange() ? R.color.color_444B51 : R.color.color_FF4B00);
        // Stamps the view with the item it was bound for; the posted callback below compares
        // against this stamp, so a recycled row rebound to another address ignores a late
        // callback.
        helper.getView(R.id.text_view_location).setTag(R.id.text_view_location, item);
        // Without a tag there is nothing to indent around, so the plain text is set at once.
        if (!StringUtils.isNotEmpty(item.getTag())) {
            helper.setText(R.id.text_view_location, item.getLocation());
            return;
        }

        View textViewTag = helper.getView(R.id.text_view_tag);
        // Posting delays reading the width until the tag view has been through its pending layout;
        // reading getWidth right away can give 0 for a view that has just been shown.
        textViewTag.post(() -> {
            TextView textViewLocation = (TextView) helper.getView(R.id.text_view_location);
            if (textViewLocation.getTag(R.id.text_view_location) != item) {
                return;
            }
            SpannableString spannableString = generateSpannableString(textViewTag.getWidth(), item.getLocation());
            textViewLocation.setText(spannableString);
        });
    }

    /**
     * 设置编辑模式。
     * <p>进入编辑模式后，{@link #convert} 中会调用 {@link #bindCheckbox} 显示复选框。</p>
     *
     * @param editMode true 显示复选框，false 隐藏
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 地址标题
     */
    public final void bindAddressLine(@NonNull BaseViewHolder helper, AddressBean item) {
        // The postcode, building name and house number are joined and trimmed, using the same
        // usable-range colour rule as bindLocation.
        helper.setText(R.id.text_view_address_line, PromptDialogHelper.joinWithSeparator(item.getPostcode(), item.getBuildingName(), item.getHouseNumber(), "   ").trim());
        helper.setTextColorRes(R.id.text_view_address_line, item.isUsableRange() ? R.color.color_444B51 : R.color.color_FF4B00);
    }

    /**
     * 区域复选框
     */
    public final void bindCheckbox(@NonNull BaseViewHolder helper, AddressBean item) {
        // Outside edit mode the checkbox is hidden and the method stops there, so no icon is
        // chosen for a hidden view.
        helper.setGone(R.id.image_view_checkbox, !editMode);
        if (!editMode) {
            return;
        }

        // 编辑模式下显示复选框
        ImageView checkbox = helper.getView(R.id.image_view_checkbox);
        checkbox.setImageResource(selectedAddressId == item.getAddressId() ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_uncheck);

        // 不可用区域显示禁用图标
        if (!item.isUsableRange()) {
            checkbox.setImageResource(R.drawable.image_if_address_unavailable);
        }
    }
}
