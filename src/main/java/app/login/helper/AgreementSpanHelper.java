/*
 * Builds the login agreement sentence as clickable text. It loads the sentence from resources,
 * finds the terms phrase and the privacy phrase inside it, and wraps each one in a span that opens
 * a titled web view. setupAgreementText drives the flow, addTermsSpan and addPrivacySpan locate
 * their phrases, and addClickSpan applies the styling and the click action.
 */
package app.login.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrotix.panda.market.R;

import app.ui.base.BaseView;
import app.util2.AppHelper;
import app.tracking.RouterHelper;

/**
 * 协议文本高亮与点击处理类。
 */
public class AgreementSpanHelper {

    /**
     * 添加隐私协议点击效果。
     * @param baseView 基础 View。
     * @param span 可点击文本。
     * @param content 原始文本。
     */
    public final void addPrivacySpan(BaseView<?> baseView, SpannableString span, String content) {
        String privacy = baseView.getContext2().getString(R.string.user_agreement_privacy);
        // indexOf finds only the first occurrence; if the phrase is not in the sentence, no span
        // is added and a toast is shown instead.
        int index = content.indexOf(privacy);
        if (index > -1) {
            // The span covers exactly the phrase, so a 14-character phrase at index 30 spans 30 to
            // 44, with the end excluded.
            addClickSpan(baseView.getContext2(), span, index, index + privacy.length(), () -> {
                RouterHelper.openWebViewWithTitle(baseView, R.string.user_login_privacy_policy,
                        AppHelper.getAppComponent().getPrivacyPolicyUrl());
            });
        } else {
            baseView.getProgressDelegate().showToastRes(R.string.common_database_error);
        }
    }

    /**
     * 添加服务条款点击效果。
     * @param baseView 基础 View。
     * @param span 可点击文本。
     * @param content 原始文本。
     */
    public final void addTermsSpan(BaseView<?> baseView, SpannableString span, String content) {
        String terms = baseView.getContext2().getString(R.string.user_agreement_terms);
        // Same lookup as addPrivacySpan, using the terms phrase and its own fallback toast.
        int index = content.indexOf(terms);
        if (index > -1) {
            // The terms page is opened at its own address, as the privacy page is.
            addClickSpan(baseView.getContext2(), span, index, index + terms.length(), () -> {
                RouterHelper.openWebViewWithTitle(baseView, R.string.user_login_terms,
                        AppHelper.getAppComponent().getUserAgreementUrl());
            });
        } else {
            baseView.getProgressDelegate().showToastRes(R.string.common_database_running);
        }
    }

    /**
     * 配置协议文本及可点击部分。
     * @param baseView 基础 View。
     * @param agreementView 协议文本 View。
     */
    public void setupAgreementText(BaseView<?> baseView, TextView agreementView) {
        String content = baseView.getContext2().getString(R.string.user_agreement_prefix);
        SpannableString str = new SpannableString(content);
        addTermsSpan(baseView, str, content);
        addPrivacySpan(baseView, str, content);
        agreementView.setText(str);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 添加可点击效果。
     * @param context 上下文。
     * @param span 可点击文本。
     * @param start 起始位置。
     * @param end 结束位置。
     * @param action 点击对应的动作。
     */
    public final void addClickSpan(Context context, SpannableString span, int start, int end, Runnable action) {
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call sets the default link colour and underline first; the next two
                // lines then override them with colourBlue4 and no underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.colorBlue4));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
