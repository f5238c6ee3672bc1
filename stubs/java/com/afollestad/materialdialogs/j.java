/*
 * Replacement for the material dialogs library's shown dialog (stubs/): an
 * android.app.AlertDialog that may hold a progress bar.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class j extends AlertDialog {
    ProgressBar progressBar;

    j(Context context) {
        super(context);
    }

    //sets the progress, 0 to 100
    public void a(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
