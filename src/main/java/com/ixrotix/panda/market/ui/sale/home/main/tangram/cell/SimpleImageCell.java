/*
 * Tangram cell that is itself an ImageScaleView. cellInited makes the cell its click listener.
 * postBindView loads the pic parameter into the view and then sends an exposure event. That event
 * carries the cell position, the ad tracking data parsed from adBuriedPoint, and a source of
 * banner or girdle chosen from the parent card's type.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;
import com.ixrotix.panda.market.widget.view.ImageScaleView;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.image.request.DefaultRequestFactory;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.sale.home.tracking.HomeExposureTracker;

/**
 * 图片: one picture of a banner or girdle card. A tap opens the cell's deepLink (HomeClickSupport).
 */
public class SimpleImageCell extends ImageScaleView implements IDefaultTangramCellLifeCycle {

    public SimpleImageCell(@NonNull Context context) {
        this(context, null);
    }

    public SimpleImageCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The load starts anew on every bind, so a recycled cell shows the home placeholder until
        // the new picture arrives. The same placeholder stays if the load fails.
        DefaultRequestFactory.getInstance().withContext(getContext())
                .url(cell.optStringParam("pic"))
                .placeholder(R.drawable.img_home_place_holder)
                .error(R.drawable.img_home_place_holder)
                .build()
                .into(this);
        // adBuriedPoint holds JSON text, which is parsed into the bean the exposure tracker takes.
        AdTrackEventBean adTrackEventBean = JsonUtils.parseObject(cell.optStringParam("adBuriedPoint"), AdTrackEventBean.class);
        // Pictures of a banner count as carousel, all others as middle ads (as in trackCellClick).
        String exposureFrom = StringUtils.isEqual(cell.parent.stringType, "banner") ? "banner" : "girdle";
        // Example: a picture in a card whose stringType is banner reports banner, and a picture in
        // any other card reports girdle.
        HomeExposureTracker.sendHomeExposureData(this, cell.pos, exposureFrom, adTrackEventBean);
    }
}
