package com.free.mp3.ringtones.download;

import android.app.ProgressDialog;
import android.content.Context;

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
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
