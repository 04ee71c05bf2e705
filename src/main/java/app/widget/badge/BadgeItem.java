package app.widget.badge;

import android.view.View;
import android.widget.TextView;

/**
 * Tab 上的角标
 * <p>
 * Drives the badge view of the tab that BadgeManager.attach joined it to; attach it before
 * setting anything.
 */
public class BadgeItem {

    public TextView badgeView;

    public void setText(String text) {
        badgeView.setText(text);
    }

    public void setHidden(boolean hidden) {
        badgeView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void hide() {
        setHidden(true);
    }
}
