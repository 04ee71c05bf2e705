package lib.core.shared.app.ui.sale.search.helper;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.home.recommend.cart.CartNumBadgeObserver;
import app.util.AndroidUtils;
import app.util.KeyboardUtils;

/**
 * Window helpers of the search activity: the delayed keyboard and the cart badge.
 */
public class ExposureTracker {

    /**
     * Opens the keyboard for editText after delayMillis, unless the activity is gone by then.
     */
    public void showKeyboardDelayed(Activity activity, EditText editText, long delayMillis) {
        editText.postDelayed(() -> {
            if (!AndroidUtils.isActivityDestroyed(activity)) {
                KeyboardUtils.showSoftInput(activity, editText);
            }
        }, delayMillis);
    }

    /**
     * Shows count on badgeView. A zero count clears the badge unless showZero is set.
     */
    public void updateBadge(Activity activity, Integer count, boolean showZero, TextView badgeView) {
        if (AndroidUtils.isActivityDestroyed(activity)) {
            return;
        }
        if (showZero && (count == null || count <= 0)) {
            badgeView.setText("0");
            return;
        }
        new CartNumBadgeObserver(badgeView).onChanged(count);
    }
}
