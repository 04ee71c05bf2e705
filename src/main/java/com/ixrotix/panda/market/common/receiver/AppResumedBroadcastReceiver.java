package com.ixrotix.panda.market.common.receiver;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;
import com.ixrotix.panda.market.common.receiver.entity.ClipboardResultBean;
import com.ixrotix.panda.market.ui.other.clipboard.dialog.entity.ClipboardResultViewParams;

import app.activity.ActivityStack;
import app.clipboard.dialog.ClipboardResultDialog;
import app.http.request.RequestFactory;
import app.navigation.router.NavigationUtils;
import app.net.subscriber.BaseObserver;
import app.remote.api.ClipboardApi;
import app.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 应用回到前台时读取剪切板口令，查询到砍价商品后弹出剪切板解析弹窗
 */
public class AppResumedBroadcastReceiver extends BroadcastReceiver {

    /**
     * The last clipboard word sent. The broadcast comes on every activity resume, so the same
     * word is looked up only once.
     */
    public String lastWord;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"action_app_resumed".equals(intent.getAction())) {
            return;
        }
        String word = readClipboardText(context);
        if (StringUtils.isBlank(word) || word.equals(lastWord)) {
            return;
        }
        lastWord = word;
        // The dialog is shown from the result, so it is observed on the main thread.
        RequestFactory.request(ClipboardApi.queryCutPriceByWord(word))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClipboardResultBean>() {
                    @Override
                    public void onSuccess(ClipboardResultBean clipboardResultBean) {
                        showClipboardResult(clipboardResultBean);
                    }
                });
    }

    /**
     * The text of the first clipboard item, or null when the clipboard is empty.
     */
    public String readClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clipData.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString().trim();
    }

    /**
     * Shows the result over the topmost page; nothing is shown when no page is active.
     */
    public void showClipboardResult(ClipboardResultBean clipboardResultBean) {
        BaseMvvmActivity<?, ?> activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity == null || !activity.isActive() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ClipboardResultDialog dialog = new ClipboardResultDialog();
        Bundle arguments = new Bundle();
        NavigationUtils.putViewParamsToBundle(new ClipboardResultViewParams(clipboardResultBean), arguments);
        dialog.setArguments(arguments);
        dialog.showDialog(activity.getSupportFragmentManager());
    }
}
