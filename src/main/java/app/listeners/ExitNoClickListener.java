/*
 * Negative button of the exit dialog: it only dismisses the dialog, so the screen under it stays
 * open.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * No in the exit dialog: only closes it.
 */
public class ExitNoClickListener implements View.OnClickListener {
    public Activity activity;
    public AlertDialog dialog;

    public ExitNoClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
