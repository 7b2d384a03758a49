/*
 * Case 3 reorders a stamp in StampsDialog by drag. It casts the receiver to the dialog and the
 * argument to the view holder, then goes on only when the dialog has its touch helper. Two checks
 * guard the hand-off: that dragging is enabled, and that the holder's view is a child of the view
 * the helper stores. A failed check only logs.
 */
package app.callbacks;

import H0.o0_2;
import H0.w_2;
import H0.y_2;
import app.settings.StampDragCallback;
import app.stamps.StampsDialog;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

/**
 * StampFunctionReference case 3 written out: StampsDialog's startReOrdering with androidx
 * ItemTouchHelper.startDrag inlined (its fields, log texts and mask are the library's).
 * StampFunctionReference calls the real ItemTouchHelper.startDrag instead. Out of the build.
 */
abstract class StampFunctionReferenceLibraryCases {
    static Object invoke(int kind, Object receiver, Object obj, Object unit) {
        // Stays false unless the mask test below leaves no bits set.
        boolean dragDisabled = false;
        switch (kind) {
            case 3:
                o0_2 viewHolder = (o0_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "p0");
                StampsDialog stampsDialog = (StampsDialog) receiver;
                y_2 itemTouchHelper = stampsDialog.itemTouchHelper;
                // Without a helper nothing happens and unit is returned.
                if (itemTouchHelper != null) {
                    StampDragCallback callback = itemTouchHelper.m;
                    View view = itemTouchHelper.r;
                    callback.getClass();
                    // A zero result after masking means dragging counts as disabled.
                    if ((w_2.a(3342387, view.getLayoutDirection()) & 16711680) == 0) {
                        dragDisabled = true;
                    }
                    if (dragDisabled) {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                    } else if (viewHolder.a.getParent() != itemTouchHelper.r) {
                        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    } else {
                        // Any earlier tracker is recycled before a fresh one is obtained, so only
                        // one is held at a time.
                        VelocityTracker velocityTracker = itemTouchHelper.t;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                        }
                        itemTouchHelper.t = VelocityTracker.obtain();
                        // Both float fields are zeroed before the holder is handed over with 2.
                        itemTouchHelper.i = 0.0f;
                        itemTouchHelper.h = 0.0f;
                        itemTouchHelper.r(viewHolder, 2);
                    }
                }
                return unit;
        }
        // Kinds other than 3 match no case and return unit untouched.
        return unit;
    }
}
