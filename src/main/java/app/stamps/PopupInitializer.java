/*
 * Supplies the font picker's language drop-down on demand: each invoke builds a new DropDownPopup
 * on the stored context, and the lazy holder calling it decides reuse.
 */
package app.stamps;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import popup.DropDownPopup;

/** The font picker's lazy value (kind 0): its language drop-down. */
public final class PopupInitializer implements Function0<DropDownPopup> {
    public final Context context;

    public PopupInitializer(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final DropDownPopup invoke() {
        return new DropDownPopup(context);
    }
}
