/*
 * Lets a logged-in user pick the app language from three options: simplified Chinese, English and
 * traditional Chinese. Each option's TextView carries a radio icon at its right edge, picked by
 * comparing that option's Locale with LanguageManager's current one. A click maps the view id to a
 * Locale and, if it differs from the current language, asks LanguageManager to switch and then
 * recreates the activity.
 */
package com.ixrotix.panda.market.ui.account.language;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.other.loading.LoadingActivity;

import app.activity.LanguageManager;
import app.util2.ToolbarHelper;
import app.view.model.ViewParamsViewModel;

import java.util.Locale;

public class SwitchLanguageActivity extends BaseAnalyticsActivity<BaseViewParams, ViewParamsViewModel> {

    @BindView(R.id.tv_language_zh)
    public TextView tvLanguageZh;
    @BindView(R.id.tv_language_en)
    public TextView tvLanguageEn;
    @BindView(R.id.tv_language_zh_tw)
    public TextView tvLanguageZhTw;

    @Override
    public Class<ViewParamsViewModel> getViewModelClass() {
        return ViewParamsViewModel.class;
    }

    /**
     * 获取语言对应的图标（选中/未选中）
     *
     * @param locale 对应语言的 Locale
     * @return 选中或未选中的图标
     */
    public final Drawable getLanguageIcon(Locale locale) {

        // 获取当前应用语言 Locale
        Locale currentLocale = LanguageManager.getInstance().getCurrentLocale();

        // 判断该语言是否为当前语言
        return LanguageManager.getInstance().isSameLocale(currentLocale, locale) ?
                ContextCompat.getDrawable(this, R.drawable.ic_radio_selected) :
                ContextCompat.getDrawable(this, R.drawable.ic_radio_unselected);

    }

    /**
     * 刷新语言选项的图标
     */
    public final void refreshLanguageIcons() {
        // 为三个语言选项设置对应的图标
        tvLanguageZh.setCompoundDrawablesWithIntrinsicBounds(null, null, getLanguageIcon(Locale.SIMPLIFIED_CHINESE), null);
        // Each icon goes in the end slot with its own size, leaving the other three drawable slots
        // empty.
        tvLanguageEn.setCompoundDrawablesWithIntrinsicBounds(null, null, getLanguageIcon(Locale.ENGLISH), null);
        tvLanguageZhTw.setCompoundDrawablesWithIntrinsicBounds(null, null, getLanguageIcon(Locale.TRADITIONAL_CHINESE), null);
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.language_settings);
    }

    /**
     * Icons are computed from the current locale only here; nothing else in this activity updates
     * them, so a language change relies on recreate() in switchLanguage.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        // 更新图标显示
        refreshLanguageIcons();
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // All three options share onViewClick.
        setClickListeners(tvLanguageZh, tvLanguageEn, tvLanguageZhTw);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_switch_language;
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        // Each id maps to one fixed Locale; a click from any other view falls through and does
        // nothing.
        if (viewId == R.id.tv_language_zh) {
            switchLanguage(Locale.SIMPLIFIED_CHINESE);
        } else if (viewId == R.id.tv_language_en) {
            switchLanguage(Locale.ENGLISH);
        } else if (viewId == R.id.tv_language_zh_tw) {
            switchLanguage(Locale.TRADITIONAL_CHINESE);
        }
    }

    /**
     * 切换语言，如果语言一致则不进行任何操作
     *
     * @param targetLocale 目标语言区域设置
     */
    public final void switchLanguage(Locale targetLocale) {
        // 如果目标语言与当前语言一致，直接返回
        Locale currentLocale = LanguageManager.getInstance().getCurrentLocale();
        // isSameLocale decides equality, so picking the language already in use neither changes
        // settings nor rebuilds the screen.
        if (LanguageManager.getInstance().isSameLocale(targetLocale, currentLocale)) {
            return;
        }

        // The second argument is a predicate matching LoadingActivity instances; how
        // LanguageManager applies it is decided there.
        LanguageManager.getInstance().changeLanguage(targetLocale, activity -> activity instanceof LoadingActivity);

        // Rebuilds this activity so its views are created again under the new locale.
        recreate();
    }

    @Override
    public String getTitle2() {
        return "语言设置";
    }

    @Override
    public int getContainerViewResId() {
        return 20015;
    }

    @Override
    public boolean isLoginRequired() {
        // Marks this screen as requiring a signed-in user.
        return true;
    }
}
