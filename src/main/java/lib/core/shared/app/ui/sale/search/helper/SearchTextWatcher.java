package lib.core.shared.app.ui.sale.search.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the clear button while the search box has text and hides it when the box is empty.
 */
public class SearchTextWatcher implements TextWatcher {

    private final ImageView clearView;

    public SearchTextWatcher(ImageView clearView) {
        this.clearView = clearView;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
        clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
