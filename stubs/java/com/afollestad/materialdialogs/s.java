/*
 * Replacement for the material dialogs library's input callback (stubs/).
 */
package com.afollestad.materialdialogs;

public interface s {
    //the text that the user typed, handed on by the OK button
    void a(CharSequence input);
}
