/*
 * Mutable settings for a message dialog; its positive and negative listeners each receive the
 * checkbox state when a button is clicked.
 */
package app.stamps;

import kotlin.jvm.functions.Function1;

public final class DialogConfig {
    public int style;
    public String title;
    public CharSequence message;
    public boolean cancelable;
    public Function1 positiveListener;
    public Function1 negativeListener;
    public int gravity;
    public boolean showDivider;
}
