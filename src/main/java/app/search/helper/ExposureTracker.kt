package app.search.helper

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ixrotix.panda.market.R

/**
 * View helpers of the search page: builds the history tags and asks before history is cleared.
 */
class ExposureTracker {

    /**
     * A single-line tag view; the caller sets its text, tag, id and click listener.
     */
    fun createSearchItemView(context: Context): TextView {
        return TextView(context).apply {
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Asks whether the search history should be cleared; onResult gets true only on confirm.
     */
    fun observe(owner: Fragment, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(owner.requireContext())
            .setMessage(R.string.search_clear_history_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(false) }
            .show()
    }
}
