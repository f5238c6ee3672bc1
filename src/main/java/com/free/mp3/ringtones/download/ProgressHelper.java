/*
 * One static dialog shared by every screen. show first closes any earlier dialog, so at most one
 * is held. dismiss does nothing when none is held.
 */
package com.free.mp3.ringtones.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The one "Loading..." dialog shown while a list loads or a tune prepares.
 */
public final class ProgressHelper {
    public static ProgressDialog progressDialog;

    public static void show(Context context) {
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(true);
        // The back key can't close it; only dismiss or playFailed can.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared so later show or dismiss calls see no dialog.
            progressDialog = null;
        }
    }

    //closes the dialog of a tune that can't be played and says so
    public static void playFailed(Context context) {
        dismiss();
        Toast.makeText(context, "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
    }
}
