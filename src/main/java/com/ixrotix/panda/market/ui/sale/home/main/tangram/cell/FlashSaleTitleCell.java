/*
 * Shows the flash-sale title and a live hours, minutes and seconds countdown, backed by a shared
 * CountdownManager timer keyed by the constant prefix plus the cell's specialTopicId. postBindView
 * either reattaches to an existing timer or starts a new one, then marks the cell's extras as
 * loaded. postUnBindView detaches the observer but does not remove the timer. Each tick calls
 * refreshTimerText, which zero-pads the fields and, at zero, removes the timer and stores 0
 * seconds in the extras.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.R;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.countdown.CountdownManager;
import app.util.TimeUtils;
import home.main.JsonUtils;

public class FlashSaleTitleCell extends ConstraintLayout implements IDefaultTangramCellLifeCycle {
    public static final String HOME_FLASH_SALE_TIMER_KEY = "home_flash_sale_timer_key";
    public BaseCell<?> cell;
    @BindView(R.id.tv_flash_sale_title)
    public TextView tvFlashSaleTitle;
    @BindView(R.id.tv_remain_hours)
    public TextView tvRemainHours;
    @BindView(R.id.tv_remain_minutes)
    public TextView tvRemainMinutes;
    @BindView(R.id.tv_remain_seconds)
    public TextView tvRemainSeconds;
    @BindView(R.id.tv_view_more)
    public TextView tvViewMore;
    @BindView(R.id.cl_flash_sale_title)
    public ConstraintLayout clFlashSaleTitle;
    public int DOUBLE_DIGIT = 10;

    /**
     * One stored observer instance is needed so removeObserver can match the object passed to
     * observeForever.
     */
    public Observer<Long> timeObserver = this::refreshTimerText;

    public FlashSaleTitleCell(@NonNull Context context) {
        this(context, null);
    }

    public FlashSaleTitleCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashSaleTitleCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.container_flash_sale_title, this);
        ButterKnife.bind(this);
    }

    private void refreshTimerText(long remainTime) {
        // Milliseconds become whole seconds before splitting. For example, 3725000 ms gives 3725
        // s; if that splits into 1, 2 and 5, the fields show 01, 02 and 05, while values of 10 and
        // up are shown unpadded.
        int[] times = TimeUtils.toHourMinuteSecond(remainTime / 1000);
        tvRemainHours.setText(
                times[0] < DOUBLE_DIGIT ? "0" + times[0] : String.valueOf(times[0])
        );
        tvRemainMinutes.setText(
                times[1] < DOUBLE_DIGIT ? "0" + times[1] : String.valueOf(times[1])
        );
        tvRemainSeconds.setText(
                times[2] < DOUBLE_DIGIT ? "0" + times[2] : String.valueOf(times[2])
        );

        // Uses the cell saved by postBindView. Once the timer ends, seconds is set to 0, so a
        // later bind starts a zero-length countdown instead of restarting from the original
        // duration.
        if (remainTime == 0) {
            CountdownManager.getInstance().remove(HOME_FLASH_SALE_TIMER_KEY + cell.optLongParam("specialTopicId"));
            JsonUtils.putJsonSafely(cell.extras, "seconds", 0);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        this.cell = cell;
        tvFlashSaleTitle.setText(cell.optStringParam("subject"));

        String timerKey = HOME_FLASH_SALE_TIMER_KEY + cell.optLongParam("specialTopicId");
        // An existing timer is reused only if it exists and this cell data was already bound once;
        // otherwise a new countdown starts from seconds * 1000 ms, e.g. 90 s gives 90000 ms.
        if (CountdownManager.getInstance().contains(timerKey) && cell.optBoolParam("loaded")) {
            CountdownManager.getInstance().getCountdown(timerKey).observeForever(timeObserver);
        } else {
            CountdownManager.getInstance().startCountdown(timerKey, cell.optLongParam("seconds") * 1000).observeForever(timeObserver);
        }
        JsonUtils.putJsonSafely(cell.extras, "loaded", true);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        CountdownManager.getInstance().getCountdown(HOME_FLASH_SALE_TIMER_KEY + cell.optLongParam("specialTopicId"))
                .removeObserver(timeObserver);
    }
}
