/*
 * Logs out through the activity's view model when resultCode is 102. The request code, every other
 * result code and the intent are ignored.
 */
package app.account.personal;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.personal.PersonalActivity;

import app.dialog.callback.ActivityResultListener;

public class PersonalResultHandler implements ActivityResultListener {

    public final PersonalActivity activity;

    public PersonalResultHandler(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if(resultCode ==102){
            activity.getViewModelInstance().logout();
        }

    }
}
