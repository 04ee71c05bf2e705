package app.address.tag;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;

import app.util.JsonUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.address.config.AddressConfig;
import app.user.UserConfig;
import app.config.server.ServerConfig;

/**
 * 地址标签辅助工具。
 * <p>
 * 地址标签的样式映射、可用性判断和地址缓存操作。
 */
public class AddressTagHelper {
    /**
     * 根据地址标签 ID 返回对应的背景 Drawable
     *
     * @param addressBean 地址数据
     * @return 背景资源 ID
     */
    public static int getTagBackgroundRes(AddressBean addressBean) {
        // Tag ID 1 (home) selects the home style, 2 (company) the office style, and any other ID,
        // school among them, falls through to the "other" style. This mapping must stay in step with getTagColorRes and getTagTextRes.
        if (addressBean.getTagId() == 1L) {
            return R.drawable.drawable_tag_home;
        } else if (addressBean.getTagId() == 2L) {
            return R.drawable.drawable_tag_office;
        }

        return R.drawable.drawable_tag_other;
    }

    /**
     * 根据地址标签 ID 返回对应的颜色资源
     *
     * @param addressBean 地址数据
     * @return 颜色资源 ID
     */
    public static int getTagColorRes(AddressBean addressBean) {
        if (addressBean.getTagId() == 1L) {
            return R.color.brand_52;
        } else if (addressBean.getTagId() == 2L) {
            return R.color.color_FD8F2A;
        }

        return R.color.color_318CFA;
    }

    /**
     * 根据地址标签 ID 返回对应的文本资源
     *
     * @param addressBean 地址数据
     * @return 字符串资源 ID
     */
    public static int getTagTextRes(AddressBean addressBean) {
        if (addressBean.getTagId() == 1L) {
            return R.string.caption_address_tag_home;
        } else if (addressBean.getTagId() == 2L) {
            return R.string.caption_address_tag_office;
        }

        return R.string.caption_address_tag_other;
    }

    /**
     * 判断地址是否可用。
     * <p>
     * inRangeArea 为 true 时直接返回 true；
     * 否则当地址国家与用户当前国家不同、且为 ServerConfig 支持的国家时返回 true。
     *
     * @param inRangeArea 服务器返回的区域判断
     * @param addressCode 地址的国家标识码
     */
    public static boolean isLocationAllowed(boolean inRangeArea, String addressCode) {
        if (inRangeArea) {
            return true;
        }

        // If the server says the address is outside the area, it is still allowed when it belongs
        // to another country that ServerConfig supports. For example, a user set to country A with
        // an address in supported country B gets true; an address in A itself gets false.
        return !StringUtils.isEqual(UserConfig.getInstance().getCountryCode(), addressCode) && ServerConfig.getInstance().isSupportedCountry(addressCode);
    }

    /**
     * 删除后更新地址缓存
     *
     * @param addressId 被删除的地址 ID
     */
    public static void clearSelectedAddress(long addressId) {
        AddressBean currentAddressBean = JsonUtils.parseObject(AddressConfig.getInstance().getAddressBeanJson(), AddressBean.class);
        if (currentAddressBean == null) {
            return;
        }

        // The cached address is cleared only when it is the deleted one. Deleting any other
        // address leaves the current selection as it is.
        if (currentAddressBean.getAddressId() == addressId) {
            AddressConfig addressConfig = AddressConfig.getInstance();
            addressConfig.setAddressBeanJson("");
            addressConfig.save();
        }
    }

    /**
     * 根据地址标签类型，绑定标签视图
     *
     * @param tagView     标签视图
     * @param addressBean 地址数据
     */
    public static void bindTagView(TextView tagView, AddressBean addressBean) {
        // Visibility depends on the tag string, but the colour, background and label text all come
        // from the tag ID.
        if (StringUtils.isNotEmpty(addressBean.getTag())) {
            ViewUtils.show(tagView);

            tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), getTagColorRes(addressBean)));
            tagView.setBackgroundResource(getTagBackgroundRes(addressBean));
            tagView.setText(getTagTextRes(addressBean));
        } else {
            ViewUtils.hide(tagView);
        }
    }

    /**
     * 截断长文本(最多 20 个字符)，超出时追加省略号。
     * 用于联系人名称的简短展示。
     */
    public static String abbreviate(String contact) {
        if (contact == null) {
            return "";
        }

        // A contact longer than 20 characters keeps its first 20 and gets "...", so a 25-character
        // name becomes 23 characters. A name of exactly 20 is returned unchanged, and null becomes
        // "".
        return StringUtils.length(contact) > 20 ? contact.substring(0, 20) + "..." : contact;
    }
}
