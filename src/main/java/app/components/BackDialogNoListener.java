/*
 * Click handler that only dismisses the dialog it was built with, leaving the activity and the
 * rest of the app as they were.
 */
package app.components;

import android.app.Dialog;
import android.view.View;

import com.jalledex.dont.touch.myphone.MainActivity;

/**
 * No in the back dialog: closes the dialog and stays on the main screen.
 */
public class BackDialogNoListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public BackDialogNoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
