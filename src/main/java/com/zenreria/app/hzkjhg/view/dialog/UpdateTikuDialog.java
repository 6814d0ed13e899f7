/*
 * A Dialog subclass with only a protected constructor and no behaviour of its own.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.app.Dialog;

public class UpdateTikuDialog extends Dialog {
    protected UpdateTikuDialog() {
        super(null);
    }
}
