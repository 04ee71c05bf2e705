/*
 * Contract for page navigation from a view: forward jumps by route path, building fragments and
 * dialog fragments, and going back with a result, with a trigger, or to an earlier page in the
 * stack. NavigatorImpl is the implementation, bound to one host view.
 */
package app.navigation.router;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.ixrotix.panda.market.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.dialog.BaseDialogFragment;
import app.util.function.SingleConsumer;

/**
 * @classname : 导航器
 * @description : 导航器可以用来进行页面跳转等
 */
public interface Navigator {

    /**
     * 清除之前的页面，直达指定页面，即清除到指定视图
     *
     * @param clearUntilViewPath 需要清除直到指定视图的路径
     */
    void popTo(String clearUntilViewPath, int requestCode, Intent data);

    /**
     * 点击返回键返回的效果。
     */
    void back();

    /**
     * 刷新当前界面：重建宿主Activity，ViewModel保留，数据重新加载。
     */
    void refresh();

    /**
     * 返回主动调用的方法
     */
    void backWithResult(int resultCode);

    /**
     * NavigatorImpl passes a DefaultViewParams here, whereas showFragmentWithParams passes its
     * params through even when they are null.
     */
    void showFragmentWithDefaults(String viewPath);

    void showFragmentWithParams(String viewPath, BaseViewParams params);

    void showFragmentWithCallback(String viewPath, BaseViewParams params,
                                  Consumer<BaseDialogFragment<?, ?>> callback);

    Postcard buildPostcard(String viewPath);

    /**
     * 普通跳转
     */
    void navigateTo(String targetPath);

    /**
     * 带参跳转
     */
    void navigateWithParams(String targetPathInfo, BaseViewParams data);

    /**
     * 携带触发器结果返回上一页
     */
    void navigateWithTrigger(AbsViewTrigger<? extends Parcelable> trigger);

    /**
     * In NavigatorImpl this pops back to targetPath with code as the result code rather than
     * opening a new page.
     */
    void navigateForResult(String targetPath, int code);

    void navigateForCurrentResult(String targetPath);

    /**
     * 自定义跳转路径回调参数，比如额外的Intent
     */
    void navigateWithCallback(String targetPath, BaseViewParams params,
                              SingleConsumer<Postcard> postcardCallback);

    Fragment createFragmentWithParams(String viewPath, BaseViewParams params);

    /**
     * Same as createFragmentWithParams with null params, which become DefaultViewParams in the
     * arguments.
     */
    Fragment createFragment(String viewPath);

    void finishWithResult(int resultCode, Intent intent);

    void backWithTrigger(AbsViewTrigger<? extends Parcelable> trigger, int resultCode);
}
