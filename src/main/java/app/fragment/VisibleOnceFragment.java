package app.fragment;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.base.viewmodel.BaseViewModel;

/**
 * 首次可见时回调 onFirstVisible() 的 Fragment
 */
public abstract class VisibleOnceFragment<TParams extends BaseViewParams, TViewModel extends BaseViewModel<TParams>> extends TrackedFragment<TParams, TViewModel> {
    /**
     * Reset when the view is destroyed, so a recreated view triggers onFirstVisible again.
     */
    public boolean hasLoaded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden at resume is skipped here; onHiddenChanged makes the check when it is
        // shown.
        if (!hasLoaded && !isHidden()) {
            onFirstVisible();
            // Set after the callback, so a throwing onFirstVisible runs again on the next resume.
            hasLoaded = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hasLoaded && !hidden && isResumed()) {
            onFirstVisible();
            hasLoaded = true;
        }
    }

    public abstract void onFirstVisible();
}
