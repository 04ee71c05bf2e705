/*
 * Shows one hot-area entry in the Tangram home layout: an image, a main title and an ad exposure
 * report. Clicks are routed to the Tangram cell set in cellInited. Each bind reloads the image,
 * resets the title and sends exposure data built from the cell's adBuriedPoint JSON. There is no
 * unbind work, so the interface's empty postUnBindView applies.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.image.request.DefaultRequestFactory;
import app.util.JsonUtils;
import app.sale.home.tracking.HomeExposureTracker;

public class HotAreaCell extends ConstraintLayout implements IDefaultTangramCellLifeCycle {
    @BindView(R.id.cl_home_hot_area)
    public ConstraintLayout clHomeHotArea;
    @BindView(R.id.iv_home_hot_area)
    public ImageView ivHomeHotArea;
    @BindView(R.id.tv_home_hot_area)
    public TextView tvHomeHotArea;

    public HotAreaCell(@NonNull Context context) {
        this(context, null);
    }

    public HotAreaCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotAreaCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.container_home_hot_area, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The same placeholder covers both loading and failure, so an image that fails to load
        // looks the same as one still pending.
        DefaultRequestFactory.getInstance().withContext(getContext())
                .url(cell.optStringParam(""))
                .placeholder(R.drawable.img_home_place_holder)
                .error(R.drawable.img_home_place_holder)
                .build()
                .into(ivHomeHotArea);
        tvHomeHotArea.setText(cell.optStringParam("mainTitle"));
        // The tracking payload is stored in the cell as a JSON string and is parsed into an
        // AdTrackEventBean before the exposure call, which also receives the cell's position.
        AdTrackEventBean adTrackEventBean = JsonUtils.parseObject(cell.optStringParam("adBuriedPoint"), AdTrackEventBean.class);
        String exposureFrom = "".equals(cell.parent.stringType) ?
                "" : "";
        HomeExposureTracker.sendHomeExposureData(this, cell.pos, exposureFrom, adTrackEventBean);
    }
}
