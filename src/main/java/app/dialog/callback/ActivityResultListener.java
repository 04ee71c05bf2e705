/*
 * Callback that receives a dialog's request code, result code and data.
 */
package app.dialog.callback;

import android.content.Intent;

public interface ActivityResultListener {
    void onResult(int code, int resultCode, Intent data);
}
