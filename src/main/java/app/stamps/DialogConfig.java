package app.stamps;

import n6.l_2;

/**
 * Payload of a MessageDialog. Either listener may be null, and then its button only dismisses.
 */
public final class DialogConfig {
    public int style;
    public String title;
    public CharSequence message;
    public boolean cancelable;
    public l_2 positiveListener;
    public l_2 negativeListener;
    public int gravity;
    public boolean showDivider;
}
