/*
 * Joins up to three optional strings with a separator. Also opens a normal prompt dialog whose
 * title, content and both button texts are fixed string resources, shown through the view's
 * progress host.
 */
package app.ui.prompt

import androidx.fragment.app.FragmentManager
import app.dialog.callback.ActivityResultListener
import app.ui.base.BaseView
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams

object PromptDialogHelper {

    @JvmStatic
    fun joinWithSeparator(first: String?, second: String?, third: String?, separator: String): String
            = listOfNotNull(first, second, third).joinToString(separator)

    @JvmStatic
    fun showNormalPrompt(view: BaseView<*>, fragmentManager: FragmentManager?, listener: ActivityResultListener?) {
        val context = view.getContext2()
        val params = NormalPromptViewParams()
            .setPromptTitle(context.getString(R.string.Cart_String_SwitchBatchFailAlertTips))
            .setPromptContent(context.getString(R.string.Cart_String_SwitchBatchContinue))
            .setNegativeBtnText(context.getString(R.string.App_0311_C13))
            .setPositiveBtnText(context.getString(R.string.Cart_String_SwitchBatchYes))

        view.getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params) {
            // fragmentManager and listener must be non-null; either null throws inside this
            // callback.
            it.showWithCallback(fragmentManager!!, listener!!, 1.toShort())
        }
    }
}
