/*
 * Replacement for the material dialogs library's simple dialog builder (stubs/): it hands on to
 * android.app.AlertDialog.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class b_2 {
    private final AlertDialog.Builder builder;

    public b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    //title
    public b_2 b(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    //message
    public b_2 a(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    //positive button
    public b_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    //negative button
    public b_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    //builds and shows the dialog
    public AlertDialog a() {
        return builder.show();
    }
}
