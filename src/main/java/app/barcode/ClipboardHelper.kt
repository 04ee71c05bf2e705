/*
 * Puts plain text on the system clipboard through the view's context, with an optional
 * confirmation toast from the view's progress delegate.
 */
package app.barcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ui.base.BaseView
import com.ixrotix.panda.market.R

object ClipboardHelper {

    @JvmStatic
    fun copyText(view: BaseView<*>, text: String?) {
        // 获取剪贴板管理器
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        (view.getContext2().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
            setPrimaryClip(ClipData.newPlainText("com.example.shop", text))
        }
    }

    @JvmStatic
    fun copyTextAndToast(view: BaseView<*>, text: String?) {
        // The copy runs first, so the toast shows only after the clip has been set.
        copyText(view, text)
        view.getProgressDelegate().showToast(view.getContext2().getString(R.string.Account_Com_AlertCopied))
    }

}
