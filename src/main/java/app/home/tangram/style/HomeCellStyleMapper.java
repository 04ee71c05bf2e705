/*
 * Rewrites home-page Tangram cell JSON in place before it is rendered. applyCellStyles reads a
 * cell's "type", stamps a child cell type onto its items and fills its "style" object with layout
 * values such as margins, padding, gaps and drawable resource ids. For the seckill, new_person and
 * waterfalls_flow types, helper builders replace "items" with a new tree of title,
 * scroll-container, footer or coupon cells. Every change lands on the objects passed in, including
 * the item objects inside them, so nothing is returned. A JSONException is logged and ends
 * processing of that cell part-way.
 */
package app.home.tangram.style;

import app.logger.AppLogger;
import app.util.StringUtils;

import com.ixrotix.panda.market.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCellStyleMapper {

    /**
     * Carousel settings (infinite loop, auto-scroll, indicator images) are added only when there
     * are at least two items. A banner with zero or one item still gets the padding, gap and ratio
     * values below.
     */
    public final void applyBannerStyle(JSONObject value, JSONObject style) throws JSONException {
        JSONArray items = value.optJSONArray("items");
        if (items != null && items.length() > 1) {
            style.put("infinite", "true");
            style.put("autoScroll", "4000");
            style.put("indicatorImg2", R.drawable.home_banner_indicator_selected);
            style.put("indicatorImg1", R.drawable.home_banner_indicator_unselected);
            style.put("indicatorGap", 6);
            style.put("indicatorMargin", 8);
        }
        style.put("padding", "[6,0,0,0]");
        style.put("hGap", 12);
        style.put("scrollMarginLeft", 12);
        style.put("scrollMarginRight", 12);
        style.put("itemRatio", 3);
    }

    public final void applySeckillStyle(JSONObject value) throws JSONException {
        value.put("margin", "[12,12,0,12]");
        value.put("background-image", R.drawable.home_seckill_bg);
    }

    public final void applyVajraOneStyle(JSONObject value) throws JSONException {
        value.put("pageWidth", "52");
        value.put("pageHeight", -2);
        value.put("scrollMarginLeft", "20");
        value.put("scrollMarginRight", "20");
        value.put("hGap", 16);
        value.put("hasIndicator", true);
        value.put("indicatorColor", "#49C000");
        value.put("indicatorHeight", 3);
        value.put("indicatorWidth", 20);
        value.put("defaultIndicatorColor", "#E6E7EC");
        value.put("padding", "[8,0,12,0]");
        value.put("margin", "[12,12,0,12]");
        value.put("background-image", R.drawable.home_common_cell_bg);
    }

    public final void applyVajraStyle(JSONObject value) throws JSONException {
        value.put("padding", "[8,12,8,12]");
        value.put("margin", "[12,12,0,12]");
        value.put("background-image", R.drawable.home_common_cell_bg);
    }

    public final void applyGirdleStyle(JSONObject value) throws JSONException {
        value.put("padding", "[12,12,0,12]");
        value.put("aspectRatio", 4.2d);
        value.put("vGap", 12);
    }

    public final void applyMagneticOneStyle(JSONObject value) throws JSONException {
        value.put("margin", "[12,0,0,0]");
        value.put("pageWidth", 144);
        value.put("pageHeight", -2);
        value.put("scrollMarginLeft", "12");
        value.put("scrollMarginRight", "12");
        value.put("hGap", 8);
        value.put("hasIndicator", false);
    }

    public final void applyMagneticStyle(JSONObject value) throws JSONException {
        value.put("margin", "[12,12,0,12]");
        value.put("background-image", R.drawable.home_seckill_bg);
    }

    /**
     * Each entry of "items" must be a JSON object. A non-object entry makes the cast throw
     * ClassCastException, which the JSONException handler in applyCellStyles does not catch. A
     * missing "items" leaves the cell unchanged.
     */
    public final void setItemsType(JSONObject orgin, String type) throws JSONException {
        JSONArray items = orgin.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject object = (JSONObject) items.opt(i);
                object.put("type", type);
            }
        }
    }

    /**
     * The title copy is taken by reparsing the cell before buildFlashSaleContainer retypes the
     * goods and appends the footer, so the title keeps the untouched original items. Example:
     * items [a, b] becomes [title with items [a, b], container-scroll with items [a, b, footer]].
     */
    public final void wrapSeckillItems(JSONObject orginCell) throws JSONException {
        JSONObject newVal = new JSONObject(orginCell.toString());
        newVal.put("type", "cell_flash_sale_title");
        JSONArray items = new JSONArray();
        items.put(newVal);

        JSONObject bgObj = buildFlashSaleContainer(orginCell);
        items.put(bgObj);
        // This replaces the original "items". The container still holds that original array
        // object, which is now retyped.
        orginCell.put("items", items);
    }

    /**
     * Only the first sub-item is used. The result is [title, goods container, coupon]. When
     * "items" is absent, empty, or its first entry is null, isNull(0) is true, so "items" becomes
     * an empty array and the style is left untouched.
     */
    public final void applyNewUserStyle(JSONObject value, JSONObject style) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        String currency = value.optString("currency");
        JSONArray subItems = value.optJSONArray("items");

        if (subItems != null && (!subItems.isNull(0))) {
            JSONObject firstObj = subItems.optJSONObject(0);
            // The parent's type is copied here so that buildFooterGoodsCell later puts it, for
            // example "new_person", into the footer's "subject".
            firstObj.put("type", value.optString("type"));
            style.put("padding", "[0,0,16,0]");

            //title
            JSONObject titleObj = new JSONObject();
            titleObj.put("deepLink", firstObj.optString("deepLink"));
            titleObj.put("type", "cell_new_user_title");
            jsonArray.put(titleObj);

            //goods container
            JSONObject containerObject = buildNewUserGoodsContainer(firstObj, currency);
            jsonArray.put(containerObject);

            //coupon
            JSONObject couponObject = buildNewUserCouponCell(firstObj, currency);
            jsonArray.put(couponObject);
        }


        value.put("items", jsonArray);
    }

    /**
     * The single child is a reparsed copy of the whole cell, including its original "items",
     * retyped as cell_normal_topic.
     */
    public final void wrapNormalTopic(JSONObject orginCell) throws JSONException {
        JSONObject newVal = new JSONObject(orginCell.toString());
        newVal.put("type", "cell_normal_topic");
        JSONArray items = new JSONArray();
        items.put(newVal);
        orginCell.put("items", items);
    }

    /**
     * At most one branch runs, because each compares the same type string to a different literal.
     * A cell with an unknown type still gets a "style" key, empty if it had none before.
     */
    public void applyCellStyles(JSONObject value) {
        String type = value.optString("type");
        JSONObject style = value.optJSONObject("style");
        if (style == null) {
            style = new JSONObject();
        }
        try {
            if (StringUtils.isEqual("banner", type)) {
                setItemsType(value, "cell_image");
                applyBannerStyle(value, style);
            }
            if (StringUtils.isEqual("new_person", type)) {
                applyNewUserStyle(value, style);
            }
            if (StringUtils.isEqual("vajra", type)) {
                setItemsType(value, "cell_shortcut");
                applyVajraStyle(style);
            }
            if (StringUtils.isEqual("vajra_one", type)) {
                setItemsType(value, "cell_shortcut");
                applyVajraOneStyle(style);
            }
            if (StringUtils.isEqual("girdle", type)) {
                setItemsType(value, "cell_image");
                applyGirdleStyle(style);
            }
            if (StringUtils.isEqual("seckill", type)) {
                wrapSeckillItems(value);
                applySeckillStyle(style);
            }
            if (StringUtils.isEqual("magnetices", type)) {
                setItemsType(value, "cell_topic");
                applyMagneticStyle(style);
            }
            if (StringUtils.isEqual("magnetices_one", type)) {
                setItemsType(value, "cell_topic_scrollable");
                applyMagneticOneStyle(style);
            }
            if (StringUtils.isEqual("waterfalls_flow", type)) {
                wrapNormalTopic(value);
                style.put("margin", "[12,12,0,12]");
            }
            // A style created above is attached only here. If an exception occurs earlier, the new
            // style values are lost, while changes to items and to an existing style remain.
            value.put("style", style);
        } catch (JSONException e) {
            AppLogger.logException("home json parse error", null, e);
        }
    }

    /**
     * The original items array is reused rather than copied, so retyping and appending the footer
     * also change the source cell's array. Without "items", the container has no "items" key and
     * no footer.
     */
    public final JSONObject buildFlashSaleContainer(JSONObject orginCell) throws JSONException {
        JSONObject bgObj = new JSONObject();
        bgObj.put("type", "container-scroll");
        JSONObject style = buildFlashSaleContainerStyle();
        bgObj.put("style", style);
        bgObj.put("currency", orginCell.optString("currency"));


        JSONArray items = orginCell.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject object = (JSONObject) items.opt(i);
                object.put("type", "cell_flash_sale_goods");
            }

            JSONObject footObj = buildFooterGoodsCell(orginCell);
            items.put(footObj);
            bgObj.put("items", items);
        }
        return bgObj;
    }

    public final JSONObject buildFlashSaleContainerStyle() throws JSONException {
        JSONObject style = new JSONObject();
        style.put("pageWidth", -2);
        style.put("pageHeight", -2);
        style.put("scrollMarginLeft", "12");
        return style;
    }

    /**
     * "subject" carries the type of the object passed in: "seckill" for flash sale, and for new
     * users the parent type copied onto firstObj.
     */
    public final JSONObject buildFooterGoodsCell(JSONObject orginCell) throws JSONException {
        JSONObject footObj = new JSONObject();
        footObj.put("type", "key_cell_footer_goods");
        footObj.put("deepLink", orginCell.optString("deepLink"));
        footObj.put("subject", orginCell.optString("type"));
        return footObj;
    }

    /**
     * A full reparsed copy of firstObj, so fields such as deepLink and indexGoodsList carry over.
     * Type, id, currency and style are overwritten.
     */
    public final JSONObject buildNewUserCouponCell(JSONObject firstObj, String currency) throws JSONException {
        JSONObject couponObject = new JSONObject(firstObj.toString());
        couponObject.put("type", "cell_new_user_coupon");
        couponObject.put("id", "cell_new_user_coupon");
        couponObject.put("currency", currency);
        JSONObject couponStyle = new JSONObject();
        couponStyle.put("margin", "[12,12,0,12]");
        couponObject.put("style", couponStyle);
        return couponObject;
    }

    /**
     * The footer is appended to firstObj's own indexGoodsList array, and that same array becomes
     * the container's "items". Without that list, the container has no items.
     */
    public final JSONObject buildNewUserGoodsContainer(JSONObject firstObj, String currency) throws JSONException {
        JSONObject containerObject = new JSONObject();
        containerObject.put("type", "container-scroll");
        containerObject.put("style", buildNewUserGoodsStyle());
        containerObject.put("currency", currency);
        containerObject.put("id", "cell_new_user_goods");
        JSONArray gListGoods = firstObj.optJSONArray("indexGoodsList");

        if (gListGoods != null) {
            for (int i = 0; i < gListGoods.length(); i++) {
                JSONObject tmpObj = (JSONObject) gListGoods.opt(i);
                tmpObj.put("type", "cell_new_user_goods");
            }

            JSONObject footObj = buildFooterGoodsCell(firstObj);
            gListGoods.put(footObj);

            containerObject.put("items", gListGoods);
        }
        return containerObject;
    }

    /**
     * These values make the new-user goods scroll with no indicator and with a narrower left
     * margin ("8") than the flash-sale container ("12").
     */
    public final JSONObject buildNewUserGoodsStyle() throws JSONException {
        JSONObject style = new JSONObject();
        style.put("pageWidth", 100);
        style.put("pageHeight", -2);
        style.put("scrollMarginLeft", "8");
        style.put("hasIndicator", false);
        return style;
    }
}
