/*
 * Configures the title bar of a BaseView: the centre, left and right title views, the Toolbar
 * menu, and a shopping-bag menu item with a count badge. Each lookup goes through findViewById2,
 * and a missing view makes a method do nothing or return null. The click handlers set up here also
 * report each click to the analytics auto-track helper after the caller's callback runs.
 */
package app.util2;

import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.BaseView;
import app.util.ViewUtils;
import app.util.function.SingleConsumer;

import com.ixrotix.panda.market.base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Optional;

/**
 * 导航栏Toolbar帮助类
 */
public final class ToolbarHelper {

    /**
     * 查找标题toolbar中的菜单项
     *
     * @param baseView 界面
     */
    public static MenuItem findMenuItem(BaseView<?> baseView, int menuId) {
        // Returns null when the title container is absent; otherwise the container must be a
        // Toolbar, or the cast throws.
        View v = baseView.findViewById2(R.id.m_base_tb_title_container);
        if (v == null) {
            return null;
        }
        Toolbar toolbar = (Toolbar) v;
        return toolbar.getMenu().findItem(menuId);
    }

    /**
     * 获取标题的view
     */
    public static View findView(BaseView<?> baseView, int resId) {
        return baseView.findViewById2(resId);
    }

    /**
     * 加载菜单
     */
    public static void inflateMenu(BaseView<?> baseView, int menuRes) {
        View v = baseView.findViewById2(R.id.m_base_tb_title_container);
        if (v == null) {
            return;
        }
        Toolbar toolbar = (Toolbar) v;
        // Each call inflates the resource again into the existing menu.
        toolbar.inflateMenu(menuRes);
    }

    /**
     * 设置中间标题view
     *
     * @param baseView 界面
     * @param action   操作
     */
    public static TextView setTitleCenter(BaseView<?> baseView, SingleConsumer<TextView> action) {
        View v = baseView.findViewById2(R.id.m_base_tv_title_center);
        if (v == null) {
            return null;
        }
        TextView tvTitle = (TextView) v;
        // The action runs before the view is made visible, and the view is shown even when the
        // action is null.
        if (action != null) {
            action.accept(tvTitle);
        }
        tvTitle.setVisibility(View.VISIBLE);
        return tvTitle;
    }

    /**
     * 设置中间标题文本
     */
    public static TextView setTitleCenterText(BaseView<?> baseView, Object textObj) {
        // textObj is handed to ViewUtils.setText, and the centre title is made visible either way.
        return setTitleCenter(baseView, textView -> ViewUtils.setText(textView, textObj));
    }

    /**
     * 设置购物车数量角标
     */
    public static View bindBagBadge(MenuItem menuItm, int bagNum) {
        // Returns null for a null item; otherwise it returns the item's action view, which may
        // itself be null.
        if (menuItm == null) {
            return null;
        }
        View actionView = menuItm.getActionView();
        if (actionView != null) {
            //数量大于0显示，否则不显示
            TextView tvBagNum = actionView.findViewById(R.id.m_base_tv_menu_bag_num);
            ViewUtils.setVisibility(bagNum > 0 ? View.VISIBLE : View.GONE, tvBagNum);
            if (bagNum > 0 && tvBagNum != null) {
                // The count is capped for display: 7 shows "7" and 150 shows "99+"; zero or a
                // negative count hides the badge.
                String text = bagNum > 99 ? "99+" : String.valueOf(bagNum);
                ViewUtils.setText(tvBagNum, text);
                tvBagNum.setBackgroundResource(R.drawable.m_base_bg_bag_num);
            }
        }
        return actionView;
    }

    /**
     * 设置控件view的显示/隐藏，仅设置title相关的view
     */
    public static void setViewVisibility(BaseView<?> baseView, int resId, int visibility) {
        ViewUtils.setVisibility(visibility, findView(baseView, resId));
    }

    /**
     * 设置标题左侧返回点击事件
     */
    public static void setTitleLeftClick(BaseView<?> baseView, SingleConsumer<View> onClick) {
        // Nothing happens when the left container is missing or onClick is null.
        Optional.ofNullable(findView(baseView, R.id.m_base_fl_title_left))
                .ifPresent(view -> {
                    if (onClick != null) {
                        onClick.accept(view);
                    }
                });
    }

    /**
     * 设置标题左侧返回点击事件
     */
    public static void setBackClick(BaseView<?> baseView) {
        // Replaces any listener already on the left container.
        setTitleLeftClick(baseView, view -> view.setOnClickListener(v -> {
            // back is skipped when the view is no longer active, but the click is still tracked.
            if (baseView.isActive()) {
                baseView.getProgressHost().back();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));
    }

    /**
     * 设置左侧的事件点击
     */
    public static void setTitleLeftListener(BaseView<?> baseView, OnClickListener onClickListener) {
        // A null listener leaves the container's current listener in place.
        setTitleLeftClick(baseView, view -> {
            if (onClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
        });
    }

    /**
     * 设置标题左侧文本和点击事件
     *
     * @param baseView        界面
     * @param textRes         文本资源
     * @param onClickListener 点击事件
     */
    public static void setLeftText(BaseView<?> baseView, int textRes, OnClickListener onClickListener) {
        // The text view is optional; the click goes on the left container.
        Optional.ofNullable((TextView) findView(baseView, R.id.tv_title_left))
                .ifPresent(view -> {
                    view.setText(textRes);
                    view.setVisibility(View.VISIBLE);
                });
        // The listener is attached to the left container even when the text view is missing.
        setTitleLeftListener(baseView, onClickListener);
    }

    /**
     * 显示view标题，和标题点击事件
     *
     * @param baseView        界面
     * @param titleRes        标题资源文件
     * @param onClickListener 点击事件
     */
    public static void setTitleRight(BaseView<?> baseView, int titleRes, OnClickListener onClickListener) {
        final TextView tvTitle = (TextView) findView(baseView, R.id.m_base_tv_title_right);
        Optional.ofNullable(tvTitle)
                .ifPresent(view -> view.setText(titleRes));
        // Unlike the left-side helpers, this passes a null listener through, which clears any
        // existing click listener on the right container.
        Optional.ofNullable(findView(baseView, R.id.m_base_fl_title_right))
                .ifPresent(view -> view.setOnClickListener(onClickListener));
    }

    /**
     * 创建或者获取购物车
     */
    public static MenuItem findOrCreateBagItem(BaseView<?> baseView, int bagNum) {
        // Looks for the bag item first so that repeated calls do not inflate a second copy; if the
        // item is still missing, null is returned and no badge is bound.
        MenuItem bagMenu = findMenuItem(baseView, R.id.m_base_menu_shopping_bag);
        if (bagMenu == null) {
            //没有创建新的
            inflateMenu(baseView, R.menu.m_base_menu_bag);
            bagMenu = findMenuItem(baseView, R.id.m_base_menu_shopping_bag);
        }
        bindBagBadge(bagMenu, bagNum);
        return bagMenu;
    }

    /**
     * 使用标题模式，设置购物车
     *
     * @param baseView        界面
     * @param bagNum          购物车数量
     * @param onMenuItemClick 菜单点击事件
     */
    public static void setBagMenu(BaseView<?> baseView, final int bagNum, Toolbar.OnMenuItemClickListener onMenuItemClick) {
        setBagMenuWithListener(baseView, bagNum, null, onMenuItemClick);
    }

    /**
     * 带菜单事件
     */
    public static void setBagMenuWithListener(final BaseView<?> baseView,
                                              final int bagNum,
                                              final SingleConsumer<View> action,
                                              final Toolbar.OnMenuItemClickListener onMenuItemClick) {
        // Inflates the bag menu on every call, and stops if the bag item still cannot be found.
        inflateMenu(baseView, R.menu.m_base_menu_bag);
        MenuItem menuItem = findMenuItem(baseView, R.id.m_base_menu_shopping_bag);
        if (menuItem == null) {
            return;
        }
        if (action != null) {
            // action receives the bag icon view found inside the item's action view, before the
            // badge is bound.
            View v = menuItem.getActionView().findViewById(R.id.m_base_iv_menu_bag);
            action.accept(v);
        }
        View actionView = bindBagBadge(menuItem, bagNum);
        if (actionView != null) {
            // A click on the action view is forwarded to onMenuItemClick with the bag item, and is
            // then tracked.
            actionView.setOnClickListener(v -> {
                if (onMenuItemClick != null) {
                    onMenuItemClick.onMenuItemClick(menuItem);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 加载导航栏菜单并设置点击事件
     * <p>
     * 根据菜单id，显示菜单，然后给点击事件
     *
     * @param baseView 界面
     * @param menuRes  菜单资源
     * @param listener 菜单点击事件
     */
    public static void setMenuItemListener(BaseView<?> baseView,
                                           int menuRes,
                                           Toolbar.OnMenuItemClickListener listener) {
        View v = baseView.findViewById2(R.id.m_base_tb_title_container);
        if (v == null) {
            return;
        }
        Toolbar toolbar = (Toolbar) v;
        //创建菜单
        toolbar.inflateMenu(menuRes);
        // The caller's result is ignored and false is returned, so the click is reported as not
        // consumed; every item click is tracked.
        toolbar.setOnMenuItemClickListener(item -> {
            if (listener != null) {
                listener.onMenuItemClick(item);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return false;
        });
    }

}
