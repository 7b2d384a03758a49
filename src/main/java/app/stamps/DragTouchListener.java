/*
 * Listens for touches on a row's drag handle. When a press begins (masked action 0, ACTION_DOWN),
 * it passes the row's holder to the adapter's dragHelper.
 */
package app.stamps;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final StampsAdapter adapter;
    public final SpacingViewHolder holder;

    public DragTouchListener(StampsAdapter adapter, SpacingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == 0) {
            this.adapter.dragHelper.invoke(this.holder);
        }
        // Returning true for every event consumes the whole gesture, so the handle view never
        // handles these touches itself.
        return true;
    }
}
