/*
 * Error page for a route path that cannot be opened. It reads the path from the bundle it is given
 * and puts it into the message text. It also pads the title container for the status bar and uses
 * the plain ViewParamsHolder model.
 */
package app.view.error;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrotix.panda.market.base.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.fragment.TrackedFragment;
import app.util.ViewUtils;
import app.view.model.ViewParamsHolder;

public class PathErrorView extends TrackedFragment<BaseViewParams, ViewParamsHolder> {
    @Override
    public Class<ViewParamsHolder> getViewModelClass() {
        return ViewParamsHolder.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        TextView tvMsg = (TextView) findViewById2(R.id.m_base_tv_error_msg);
        // The bundle must not be null, or this call throws. A missing key gives a null path.
        String path = savedInstanceState.getString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH");
        // The layout may not hold this view, in which case no message is set.
        if (tvMsg != null) {
            tvMsg.setText(getString(R.string.m_base_view_path_missing, path));
        }
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ViewUtils.adjustForStatusBar(findViewById2(R.id.m_base_tb_title_container));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_base_activity_path_error;
    }

    @Override
    public int getContainerViewResId() {
        return 10001;
    }
}
