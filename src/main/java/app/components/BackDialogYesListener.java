/*
 * Click handler that first dismisses the dialog, then finishes the activity together with every
 * activity below it that has the same task affinity.
 */
package app.components;

import android.app.Dialog;
import android.view.View;

import com.jalledex.dont.touch.myphone.MainActivity;

/**
 * Yes in the back dialog: closes the dialog and every screen of the app.
 */
public class BackDialogYesListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public BackDialogYesListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog window is not left attached to a finishing activity.
        dialog.dismiss();
        activity.finishAffinity();
    }
}
