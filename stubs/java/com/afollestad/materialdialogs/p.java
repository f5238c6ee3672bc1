/*
 * Replacement for the material dialogs library's dialog builder (stubs/): it builds an
 * AlertDialog (class j) with a title, content, an optional progress bar, an optional input field
 * and an OK button.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class p {
    private final Context context;
    private CharSequence title, content, hint, prefill;
    private boolean progress, indeterminate, okButton, phoneInput;
    private int max;
    private s callback;

    public p(Context context) {
        this.context = context;
    }

    //title
    public p a(CharSequence title) {
        this.title = title;
        return this;
    }

    //content
    public p b(CharSequence content) {
        this.content = content;
        return this;
    }

    //a progress bar
    public p a(boolean indeterminate, int max) {
        this.progress = true;
        this.indeterminate = indeterminate;
        this.max = max;
        return this;
    }

    //a determinate progress bar from 0 to 100
    public p g() {
        return a(false, 100);
    }

    //an OK button that closes the dialog
    public p f() {
        okButton = true;
        return this;
    }

    //the input takes a phone number
    public p i() {
        phoneInput = true;
        return this;
    }

    //an OK button that hands the input on
    public p j() {
        okButton = true;
        return this;
    }

    //an input field
    public p a(CharSequence hint, CharSequence prefill, s callback) {
        this.hint = hint;
        this.prefill = prefill;
        this.callback = callback;
        return this;
    }

    //builds and shows the dialog
    public j l() {
        final j dialog = new j(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (progress) {
            dialog.progressBar = indeterminate ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            dialog.progressBar.setMax(max);
            body.addView(dialog.progressBar);
        }
        final EditText input = callback == null ? null : new EditText(context);
        if (input != null) {
            input.setHint(hint);
            input.setText(prefill);
            if (phoneInput) {
                input.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            body.addView(input);
        }
        dialog.setView(body);
        if (okButton) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    if (input != null) {
                        callback.a(input.getText());
                    }
                }
            });
        }
        dialog.show();
        return dialog;
    }
}
