package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ViewUtils;

/**
 * 接入 SensorsData 页面埋点的 DialogFragment 基类
 * <p>
 * The dialog counterpart of app.fragment.BaseAnalyticsFragment: the same SDK calls, on a
 * DialogFragment.
 */
public abstract class TrackableDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * 绑定点击监听器
     *
     * @param views 需要绑定的View
     */
    public void setClickListeners(View... views) {
        // Null views are skipped, so optional views from a binding can be passed as they are.
        ViewUtils.setOnClickListener(this, views);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each override calls super first, then reports the event to the analytics SDK.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // Reports every resume, not only the first.
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the SDK link the dialog's view to this fragment.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports hint changes used for visibility inside paged containers.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
