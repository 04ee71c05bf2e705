package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 软键盘工具
 */
object KeyboardUtils {

    /**
     * Hides the keyboard of the activity's window, through the focused view or else the decor view.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }

    /**
     * Hides the keyboard of the window the view is attached to.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the input and opens the keyboard for it.
     */
    @JvmStatic
    fun showSoftInput(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The keyboard counts as showing when it covers more than 15% of the content root.
     */
    @JvmStatic
    fun isKeyboardShowing(activity: Activity): Boolean {
        val rootView = activity.window.decorView.rootView
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = rootView.height
        return rootHeight - visible.bottom > rootHeight * 0.15
    }
}
