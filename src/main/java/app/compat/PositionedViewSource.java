package app.compat;

import android.view.View;

/**
 * Source of views looked up by position.
 */
public abstract class PositionedViewSource {
    public abstract boolean hasViews();

    /**
     * Each subclass decides the valid range of position.
     */
    public abstract View getViewAt(int position);
}
