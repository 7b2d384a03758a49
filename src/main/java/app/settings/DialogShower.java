/*
 * Places stamps inside a bitmap area and shows simple alert dialogs. computeStampPosition turns a
 * stamp's position code, size and insets into absolute coordinates within a Dimension.
 * adjustDimension then shrinks that position's Dimension, held in a shared map, so the next stamp
 * there does not overlap the last. getOrCreateDimension seeds each map entry from the default on
 * first use.
 */
package app.settings;


import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;

import com.map.timestampcamera.ApplicationClass;
import com.map.timestampcamera.pojo.Dimension;
import com.map.timestampcamera.pojo.StampPosition;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.map.timestampcamera.pojo.StampBase;
import app.stamps.DialogConfig;
import app.stamps.MessageDialog;

public final class DialogShower {
    public static final DialogShower INSTANCE = new DialogShower();
    public static final DialogShower ALT_INSTANCE = new DialogShower();

    /**
     * f and f2 become the result's width and height and f3 and f4 act as horizontal and vertical
     * insets. Only left and top are computed; the size is truncated to int.
     */
    public static StampPosition computeStampPosition(StampBase stampBase, Dimension dimension, float f, float f2, float f3, float f4, int i) {
        ApplicationClass application = ApplicationClass.instance;
        ApplicationClass.get();
        Intrinsics.checkNotNullParameter(dimension, "bitmapDimension");
        float left = dimension.getLeft();
        float top = dimension.getTop();
        // Codes 0 to 2 are the bottom row (right, centre, left), 3 to 5 the top row in the same
        // order, and 6 the centre; any other code leaves the stamp at the area's top-left corner.
        // The offset i moves bottom stamps down, top stamps up, and right- or left-aligned stamps
        // inward.
        switch (stampBase.getPosition()) {
            case 0:
                left += ((dimension.getWidth() - f) - f3) - i;
                // Example: an area at 0,0 sized 1000×800, a 200×50 stamp, insets 10 and 20 and i =
                // 5 put code 0 at left 1000 − 200 − 10 − 5 = 785 and top 800 − 50 − 20 + 5 = 735.
                top += ((dimension.getHeight() - f2) - f4) + i;
                break;
            case 1:
                left += dimension.getWidth() / 2f - f / 2f;
                top += ((dimension.getHeight() - f2) - f4) + i;
                break;
            case 2:
                left += f3 + i;
                top += ((dimension.getHeight() - f2) - f4) + i;
                break;
            case 3:
                left += ((dimension.getWidth() - f) - f3) - i;
                top += f4 - i;
                break;
            case 4:
                left += dimension.getWidth() / 2f - f / 2f;
                top += f4 - i;
                break;
            case 5:
                left += f3 + i;
                top += f4 - i;
                break;
            case 6:
                left += dimension.getWidth() / 2f - f / 2f;
                top += (dimension.getHeight() / 2f - f2 / 2f) + f4;
                break;
            default:
                break;
        }
        return new StampPosition(left, top, stampBase.getId(), (int) f, (int) f2);
    }

    public static Dimension getOrCreateDimension(int position, HashMap map, Dimension defaultDimension) {
        Intrinsics.checkNotNullParameter(defaultDimension, "defaultDimension");
        Dimension dimension = (Dimension) map.get(position);
        if (dimension != null) {
            return dimension;
        }
        // The first request for a position stores Dimension.copyOf(defaultDimension) under that
        // key. Later requests return the stored entry, so changes made through it carry over
        // between calls that share the map.
        Dimension copy = Dimension.copyOf(defaultDimension);
        map.put(position, copy);
        return copy;
    }

    public static void showMessageDialog(int i, Context context, String str) {
        // The dialog cannot be closed by back or an outside touch; its single positive button
        // dismisses it through DialogButtonListener mode 0.
        String positiveButtonText = context.getString(2131886424);
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogButtonListener dialogButtonListener = new DialogButtonListener(0);
        builder.setMessage(str);
        builder.setPositiveButton(positiveButtonText, dialogButtonListener);
        AlertDialog create = builder.create();
        create.setCancelable(false);
        create.show();
    }

    public static MessageDialog showConfirmDialog(Activity activity, int messageRes, Function0 action, Function0 action2, int flags) {
        int i3 = flags;
        // flags is a flag mask: with 8 set the positive label falls back to the alternative resource,
        // and with 16 set the action is dropped, so the negative button only closes.
        int i4 = (i3 & 8) != 0 ? -1 : 2131886427;
        Function0 action3 = (i3 & 16) != 0 ? null : action;
        if (i4 == -1) {
            i4 = 2131886221;
        }
        String string = activity.getString(messageRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.title = "";
        dialogConfig.style = 2131886424;
        dialogConfig.gravity = 2131886249;
        dialogConfig.message = string;
        String string2 = activity.getString(2131886436);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The title, style and gravity set just above are overwritten here, so only these later
        // values reach the dialog.
        dialogConfig.title = string2;
        dialogConfig.style = i4;
        dialogConfig.gravity = 2131886410;
        // The positive button uses kind 0, which calls action2 without a null check. The negative
        // button uses kind 1, so action3 may be null when bit 16 dropped it.
        dialogConfig.positiveListener = new DialogButtonAction(action2, 0);
        dialogConfig.negativeListener = new DialogButtonAction(action3, 1);
        MessageDialog messageDialog = new MessageDialog(activity, dialogConfig);
        messageDialog.setCancelable(false);
        // Showing a dialog for a finishing activity can fail on its window token, so the dialog is
        // shown only while the activity is alive. It is returned either way.
        if (!activity.isFinishing() && !messageDialog.isShowing()) {
            messageDialog.show();
        }
        return messageDialog;
    }

    public static void adjustDimension(StampBase stampBase, StampPosition stampPosition, HashMap map, Dimension defaultDimension, float f, int i) {
        float applyDimension;
        float applyDimension2;
        ApplicationClass application = ApplicationClass.instance;
        Context context = ApplicationClass.get();
        Intrinsics.checkNotNullParameter(defaultDimension, "defaultDimension");
        // A null position changes nothing. Spacing values are converted from dp (unit 1 of
        // applyDimension) to pixels, then scaled by f.
        if (stampPosition != null) {
            Dimension orCreateDimension = getOrCreateDimension(stampBase.getPosition(), map, defaultDimension);
            applyDimension = TypedValue.applyDimension(1, stampBase.getSpacingY(), context.getResources().getDisplayMetrics()) * f;
            applyDimension2 = TypedValue.applyDimension(1, stampBase.getSpacingX(), context.getResources().getDisplayMetrics()) * f;
            switch (stampBase.getPosition()) {
                case 0:
                case 1:
                case 2:
                    if (stampBase.getRotation() != 90 && stampBase.getRotation() != 270) {
                        // Unrotated bottom-row stamps end the free area just above themselves:
                        // with top 0, stamp y 735 and i = 5 the height becomes 730.
                        orCreateDimension.setHeight(stampPosition.getY() - orCreateDimension.getTop() - i);
                        return;
                    } else if (stampBase.getPosition() == 1) {
                        // A rotated centre stamp narrows the area by twice the stamp width and
                        // twice the horizontal spacing, which keeps the area symmetric about the
                        // centre.
                        orCreateDimension.setWidth((orCreateDimension.getWidth() - (stampPosition.getWidth() * 2)) - (applyDimension2 * 2));
                        return;
                    } else {
                        // For codes 0 and 2 the width becomes the distance from the area's left
                        // edge to the stamp's x, plus i.
                        orCreateDimension.setWidth((stampPosition.getX() - orCreateDimension.getLeft()) + i);
                        return;
                    }
                case 3:
                case 4:
                case 5:
                    if (stampBase.getRotation() != 90 && stampBase.getRotation() != 270) {
                        // Unrotated top-row stamps move the area's top to the stamp's y plus its
                        // height plus i.
                        orCreateDimension.setTop(stampPosition.getY() + stampPosition.getHeight() + i);
                        return;
                    } else if (stampBase.getPosition() == 4) {
                        orCreateDimension.setWidth((orCreateDimension.getWidth() - (stampPosition.getWidth() * 2)) - (applyDimension2 * 2));
                        return;
                    } else {
                        // For codes 3 and 5 the left edge moves to the stamp's right edge minus i.
                        orCreateDimension.setLeft((stampPosition.getX() + stampPosition.getWidth()) - i);
                        return;
                    }
                case 6:
                    if (stampBase.getRotation() == 90 || stampBase.getRotation() == 270) {
                        orCreateDimension.setWidth((orCreateDimension.getWidth() - (stampPosition.getWidth() * 2)) - (applyDimension2 * 2));
                        return;
                    } else {
                        orCreateDimension.setHeight((orCreateDimension.getHeight() - (stampPosition.getHeight() * 2)) - (applyDimension * 2));
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
