/*
 * Implements Navigator for one host view. Forward calls build ARouter postcards through
 * NavigationUtils. Dialogs come from the route and are shown on the host's FragmentManager, and
 * back calls set a result and finish the host. popTo walks ActivityStack from the top down to the
 * first activity of the route's destination class and closes every activity above it in one go.
 * Forward navigation and finishWithResult do nothing once host.isActive() is false, and the host's
 * container view code serves as the default request or result code.
 */
package app.navigation.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.util.Consumer;
import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrotix.panda.market.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;

import app.event.NavigationConfig;
import app.logger.AppLogger;
import app.util.ListUtils;
import app.ui.base.BaseView;
import app.dialog.BaseDialogFragment;
import app.activity.ActivityStack;
import app.util.function.SingleConsumer;

import java.util.List;
import java.util.Stack;

public class NavigatorImpl implements Navigator {

    public BaseView<? extends BaseViewParams> host;
    /**
     * Page context handed to dialogs and used for launch info; falls back to the host's view
     * config when the constructor gets null.
     */
    public NavigationConfig launchConfig;

    public NavigatorImpl(BaseView<? extends BaseViewParams> host) {
        this(host,  null);
    }

    public NavigatorImpl(BaseView<? extends BaseViewParams> host,
                         NavigationConfig launchConfig) {
        this.host = host;
        if (launchConfig == null) {
            this.launchConfig = host.getViewConfig();
        } else {
            this.launchConfig = launchConfig;
        }
    }


    /**
     * Finishes the host carrying the trigger, with the container view code as the result code.
     */
    @Override
    public void navigateWithTrigger(AbsViewTrigger<? extends Parcelable> trigger) {
        backWithTrigger(trigger, host.getContainerViewResId());
    }

    @Override
    public void navigateTo(String targetPath) {
        navigateWithCallback(targetPath, null, null);
    }

    @Override
    public Fragment createFragment(String viewPath) {
        return createFragmentWithParams(viewPath, null);
    }

    @Override
    public Postcard buildPostcard(String viewPath) {
        return NavigationUtils.buildPostcard(viewPath);
    }

    /**
     * Goes back rather than forward: it pops to the first activity of targetPath's class and uses
     * code as the result code.
     */
    @Override
    public void navigateForResult(String targetPath, int code) {
        popTo(targetPath, code, null);
    }

    @Override
    public void backWithTrigger(AbsViewTrigger<? extends Parcelable> trigger, int resultCode) {
        finishWithTrigger(trigger, resultCode, null);
    }

    @Override
    public void navigateForCurrentResult(String targetPath) {
        popTo(targetPath, host.getContainerViewResId(), null);
    }

    /**
     * Scans from the top of the list downward and pushes each activity until one matches the
     * route's destination class, which stays in place. For [A, B, C] with the route pointing at
     * A's class, C and then B are pushed, and peek() gives B. If no class matches, every activity
     * is collected; if building the postcard throws, the result is empty.
     */
    public final Stack<Activity> collectPopActivities(List<Activity> activities, String targetPath) {
        Stack<Activity> popActivities = new Stack<>();
        Postcard postcard = null;
        try {
            postcard = ARouter.getInstance().build(targetPath);
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            AppLogger.logException("Navigation", null, e);
        }
        if (postcard != null) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass() == postcard.getDestination()) {
                    break;
                } else {
                    popActivities.add(activity);
                }
            }
        }
        return popActivities;
    }

    /**
     * 自定义结束Activity方式
     */
    public void finishWithTrigger(AbsViewTrigger<? extends Parcelable> trigger, int resultCode,
                                  Intent intent) {
        NavigationUtils.finishWithTrigger(trigger, host, resultCode, intent);
    }

    /**
     * Goes back only when more than one activity exists, so a failed pop never closes a lone root
     * page.
     */
    public final void warnAndBack(List<Activity> activities, String tips) {
        AppLogger.logWarning("Navigator", tips);
        //当前界面不是ROOT
        if (activities.size() > 1) {
            back();
        }
    }

    @Override
    public void popTo(String clearUntilViewPath, int requestCode, Intent data) {
        List<Activity> activities = ActivityStack.getInstance().getActivities();
        popActivities(() -> collectPopActivities(activities, clearUntilViewPath),
                requestCode, data);
    }

    /**
     * There are four outcomes. Nothing to pop only logs. An empty stack warns and does not go
     * back. Popping fewer than all sets the result on the lowest popped activity and pops that
     * many. Popping all or more warns and goes back once instead of emptying the stack. With [A,
     * B, C] and 2 to pop, B gets the result, and B and C are closed.
     */
    public void popActivities(Supplier<Stack<Activity>> popActivitySupplier,
                              int requestCode, Intent data) {
        //所需要销毁的Activity集合
        Stack<Activity> popActivities = popActivitySupplier.get();
        List<Activity> activities = ActivityStack.getInstance().getActivities();
        if (ListUtils.isEmpty(popActivities)) {
            AppLogger.logWarning("Navigator",
                    "回退路径不存在，所有Activity Size:" + ListUtils.size(activities));
        } else if (ListUtils.isEmpty(activities)) {
            warnAndBack(activities, "回退路径丢失，popActivities：" + popActivities
                    + "。如果你是通过指定targetActivityCls回退方式导致该异常，那可以直接使用该函数多级回退，即：自定义popActivitySupplier回退路径。");
        } else if (popActivities.size() < activities.size()) {
            Intent result = NavigationUtils.buildResultIntent(host, data);
            // peek() is the lowest activity being popped, directly above the one that stays.
            popActivities.peek().setResult(requestCode, result);
            //销毁回退路径上的所有Activity，包括当前容器Activity
            ActivityStack.getInstance().popActivities(popActivities.size());
        } else {
            warnAndBack(activities, "回退路径超载！所有Activity Size：" + activities.size()
                    + ", Pop Activity Size：" +
                    popActivities.size());
        }
    }

    @Override
    public void back() {
        backWithResult(host.getContainerViewResId());
    }

    @Override
    public void refresh() {
        // Recreating keeps the view models, and the page loads its data again when it is shown.
        host.getActivityCtx().recreate();
    }

    @Override
    public void navigateWithParams(String targetPath, BaseViewParams params) {
        navigateWithCallback(targetPath, params, null);
    }

    @Override
    public void backWithResult(int resultCode) {
        finishWithResult(resultCode, null);
    }

    /**
     * Returns silently when there is no FragmentManager or its state is already saved, since
     * committing a dialog after that point throws. The route must resolve to a BaseDialogFragment.
     * Params are put as given, so null stays null here. When a callback is passed, this method
     * does not show the dialog; the callback is left to show it.
     */
    @Override
    public void showFragmentWithCallback(String viewPath,
                                         BaseViewParams params,
                                         Consumer<BaseDialogFragment<?, ?>> callback) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Postcard dialogFragmentPostcard = buildPostcard(viewPath);
        dialogFragmentPostcard.withParcelable("key_view_params", params);
        BaseDialogFragment<?, ?> dialogFragment =
                (BaseDialogFragment<?, ?>) (dialogFragmentPostcard.navigation());
        //建立同Navigator一样的上下文。
        dialogFragment.setPageContext(launchConfig);
        //在Dialog显示时，设定容器UI
        dialogFragment.setViewCode(host.getContainerViewResId());
        //如果用户给出了自定义回调，则优先使用回调配置FragmentDialog
        if (callback == null) {
            dialogFragment.showDialog(fragmentManager);
        } else {
            callback.accept(dialogFragment);
        }
    }

    @Override
    public void showFragmentWithDefaults(String viewPath) {
        showFragmentWithCallback(viewPath, new DefaultViewParams(), null);
    }

    /**
     * Non-activity hosts pass these checks, but setResultAndFinish ignores them, so nothing
     * finishes for them.
     */
    @Override
    public void finishWithResult(int resultCode, Intent intent) {
        //界面已经不活动
        if (!host.isActive()) {
            return;
        }
        //仅剩一个Activity且当前视图码为101时不提供回退
        boolean canBack = true;
        if (ListUtils.size(ActivityStack.getInstance().getActivities()) <= 1
                && host.getContainerViewResId() == 101) {
            canBack = false;
        }
        if (canBack) {
            NavigationUtils.setResultAndFinish(host, resultCode, intent);
        }
    }

    @Override
    public void showFragmentWithParams(String viewPath, BaseViewParams params) {
        showFragmentWithCallback(viewPath, params, null);
    }


    /**
     * Activity is checked here, and again when the posted navigation runs.
     */
    @Override
    public void navigateWithCallback(String targetPath, BaseViewParams params,
                                     SingleConsumer<Postcard> consumer) {
        //界面已经不活动
        if (!host.isActive()) {
            return;
        }
        NavigationUtils.navigate(host, launchConfig, targetPath, params, consumer);
    }

    @Override
    public Fragment createFragmentWithParams(String viewPath, BaseViewParams params) {
        return createFragmentWithCallback(viewPath, params, null);
    }

    public Fragment createFragmentWithCallback(String viewPath,
                                               BaseViewParams params,
                                               SingleConsumer<Fragment> callback) {
        return NavigationUtils.createFragment(viewPath, params, callback);
    }

    /**
     * An activity host gives its own manager. A fragment host gives its activity's manager rather
     * than its child manager, and null when it is detached or its activity is destroyed. Any other
     * host yields null, which makes showing a dialog a no-op.
     */
    public final FragmentManager getFragmentManager() {
        FragmentManager fragmentManager = null;
        if (host instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) host).getSupportFragmentManager();
        } else if (host instanceof Fragment && ((Fragment) host).getActivity() != null &&
                !((Fragment) host).getActivity().isDestroyed()) {
            fragmentManager = ((Fragment) host).getActivity().getSupportFragmentManager();
        }
        return fragmentManager;
    }

}
