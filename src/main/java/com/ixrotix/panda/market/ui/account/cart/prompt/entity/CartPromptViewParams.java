/*
 * Carries the short-stock goods and the display options from the caller to
 * CartPromptDialogFragment, which reads them in onShow. The object is written to and rebuilt from
 * a Parcel, so it can be stored in a Bundle.
 */
package com.ixrotix.panda.market.ui.account.cart.prompt.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean;

import java.util.List;

/**
 * 购物车缺货提示弹窗参数
 */
public class CartPromptViewParams extends BaseViewParams {

    /**
     * 缺货商品
     */
    public List<ShortStockGoodsBean> shortStockGoods;

    /**
     * Title string resource; 0 means none was set.
     */
    public int titleStringRes;

    /**
     * 是否只显示一个按钮
     */
    public boolean onlyShowOneBtn;

    /**
     * Only the goods are set here; titleStringRes stays 0 and onlyShowOneBtn stays false, so the
     * dialog shows the short-stock title and both buttons unless the setters are called.
     */
    public CartPromptViewParams(List<ShortStockGoodsBean> shortStockGoods) {
        this.shortStockGoods = shortStockGoods;
    }

    public List<ShortStockGoodsBean> getShortStockGoods() {
        return shortStockGoods;
    }

    public int getTitleStringRes() {
        return titleStringRes;
    }

    public boolean isOnlyShowOneBtn() {
        return onlyShowOneBtn;
    }

    public void setTitleStringRes(int titleStringRes) {
        this.titleStringRes = titleStringRes;
    }

    public void setOnlyShowOneBtn(boolean onlyShowOneBtn) {
        this.onlyShowOneBtn = onlyShowOneBtn;
    }

    /**
     * Writes the goods list, the title resource and the one-button flag, in the order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.shortStockGoods);
        dest.writeInt(this.titleStringRes);
        // The flag is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.onlyShowOneBtn ? (byte) 1 : (byte) 0);
    }

    public CartPromptViewParams(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so shortStockGoods can
        // come back null as well as empty.
        this.shortStockGoods = in.createTypedArrayList(ShortStockGoodsBean.CREATOR);
        this.titleStringRes = in.readInt();
        this.onlyShowOneBtn = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartPromptViewParams> CREATOR = new Creator<CartPromptViewParams>() {
        @Override
        public CartPromptViewParams createFromParcel(Parcel source) {
            return new CartPromptViewParams(source);
        }

        @Override
        public CartPromptViewParams[] newArray(int size) {
            return new CartPromptViewParams[size];
        }
    };
}
