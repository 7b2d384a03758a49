/*
 * Implements two different dialogs in one class, chosen by the constructor used and stored in
 * mode. The Integer constructor (mode 0) builds a text-entry dialog: an EditText pre-filled with
 * the current text, an optional title, and OK and Cancel buttons wired to
 * InputDialogClickListener. The List constructor (mode 1) builds a list dialog with a fixed title,
 * rows supplied by a FontListAdapter that is given this dialog, and a cancel button that just
 * dismisses. The content, signature and callback fields are shared by both modes but hold
 * different kinds of values in each, so every read must match the mode.
 */
package app.stamps;

import app.compat.ViewBinder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.map.timestampcamera.R;

import java.util.List;

public final class StampTextDialog extends Dialog {
    /**
     * Holds a StampTextDialogBinding in mode 0 and a ListDialogBinding in mode 1; it is typed
     * Object so one field serves both, and each cast must match mode.
     */
    public Object binding;
    /**
     * The optional title resource id in mode 0, the item list in mode 1.
     */
    public final Object content;
    /**
     * The text to pre-fill in mode 0, the currently selected time format in mode 1.
     */
    public final String signature;
    public final kotlin.jvm.functions.Function1 callback;
    public final int mode;

    public StampTextDialog(Context context, Integer title, String currentSignature, kotlin.jvm.functions.Function1 callback) {
        super(context, 2131951916);
        // Mode is set first; the Kotlin null checks that follow reject a null context or current
        // text, while the title may be null.
        this.mode = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentSignature, "currentSignature");
        this.content = title;
        this.signature = currentSignature;
        this.callback = callback;
    }

    public StampTextDialog(Context context, List list, String selectedTimeFormat, kotlin.jvm.functions.Function1 stampFunctionReference) {
        super(context, 2131951916);
        // This constructor requires a non-null context, item list and selected format.
        this.mode = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "itemList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedTimeFormat, "selectedTimeFormat");
        this.content = list;
        this.signature = selectedTimeFormat;
        this.callback = stampFunctionReference;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                requestWindowFeature(1);
                // The layout is inflated without a parent and bound by hand below; id always names
                // the view being looked up, so the exception at the end reports the first one
                // missing.
                View view = getLayoutInflater().inflate(2131493018, null, false);
                int id = R.id.evStampText;
                EditText editText = (EditText) ViewBinder.findChildView(view, R.id.evStampText);
                if (editText != null) {
                    id = R.id.tvCancel;
                    TextView textView = (TextView) ViewBinder.findChildView(view, R.id.tvCancel);
                    if (textView != null) {
                        id = R.id.tvOK;
                        TextView textView2 = (TextView) ViewBinder.findChildView(view, R.id.tvOK);
                        if (textView2 != null) {
                            id = R.id.tvTitle;
                            TextView textView3 = (TextView) ViewBinder.findChildView(view, R.id.tvTitle);
                            if (textView3 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // The binding is created only after all four views have been
                                // found.
                                this.binding = new StampTextDialogBinding(constraintLayout, editText, textView, textView2, textView3);
                                setContentView(constraintLayout);
                                // OK is wired with mode 0 and Cancel with mode 1 of
                                // InputDialogClickListener.
                                StampTextDialogBinding inputBinding = (StampTextDialogBinding) this.binding;
                                if (inputBinding == null) {
                                    app.util.collections.i_2.h("binding");
                                    throw null;
                                }
                                ((TextView) inputBinding.tvOK).setOnClickListener(new InputDialogClickListener(this, 0));
                                StampTextDialogBinding inputBinding2 = (StampTextDialogBinding) this.binding;
                                if (inputBinding2 == null) {
                                    app.util.collections.i_2.h("binding");
                                    throw null;
                                }
                                ((TextView) inputBinding2.tvCancel).setOnClickListener(new InputDialogClickListener(this, 1));
                                StampTextDialogBinding inputBinding3 = (StampTextDialogBinding) this.binding;
                                if (inputBinding3 == null) {
                                    app.util.collections.i_2.h("binding");
                                    throw null;
                                }
                                ((EditText) inputBinding3.evStampText).setText(this.signature);
                                StampTextDialogBinding inputBinding4 = (StampTextDialogBinding) this.binding;
                                if (inputBinding4 == null) {
                                    app.util.collections.i_2.h("binding");
                                    throw null;
                                }
                                EditText editText2 = (EditText) inputBinding4.evStampText;
                                // Places the cursor after the pre-filled text, e.g. at position 5
                                // for a 5-character text, so typing appends to it.
                                editText2.setSelection(editText2.length());
                                StampTextDialogBinding inputBinding5 = (StampTextDialogBinding) this.binding;
                                if (inputBinding5 == null) {
                                    app.util.collections.i_2.h("binding");
                                    throw null;
                                }
                                ((EditText) inputBinding5.evStampText).requestFocus();
                                // This cast is valid only in mode 0, where content came from the
                                // Integer constructor.
                                Integer num = (Integer) this.content;
                                // With no title, the view is made INVISIBLE (4) rather than GONE,
                                // so it still takes up its space in the layout.
                                if (num == null) {
                                    StampTextDialogBinding inputBinding6 = (StampTextDialogBinding) this.binding;
                                    if (inputBinding6 == null) {
                                        app.util.collections.i_2.h("binding");
                                        throw null;
                                    }
                                    ((TextView) inputBinding6.tvTitle).setVisibility(4);
                                } else {
                                    StampTextDialogBinding inputBinding7 = (StampTextDialogBinding) this.binding;
                                    if (inputBinding7 == null) {
                                        app.util.collections.i_2.h("binding");
                                        throw null;
                                    }
                                    ((TextView) inputBinding7.tvTitle).setVisibility(0);
                                    StampTextDialogBinding inputBinding8 = (StampTextDialogBinding) this.binding;
                                    if (inputBinding8 == null) {
                                        app.util.collections.i_2.h("binding");
                                        throw null;
                                    }
                                    ((TextView) inputBinding8.tvTitle).setText(num.intValue());
                                }
                                Window window = getWindow();
                                if (window != null) {
                                    // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM (8 and
                                    // 131072 combined) so the EditText can receive input from the
                                    // soft keyboard.
                                    window.clearFlags(131080);
                                }
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    // State 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard
                                    // opens along with the dialog, focused on the text field.
                                    window2.setSoftInputMode(5);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached when any of the four views is missing; getResourceName turns the last id
                // sought into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            default:
                super.onCreate(bundle);
                requestWindowFeature(1);
                // Mode 1 uses the same ListDialogBinding layout as ListPickerDialog, but with a
                // fixed title.
                this.binding = ListDialogBinding.inflate(getLayoutInflater());
                Object listBinding = this.binding;
                // No null check is needed for this first cast, because binding was assigned just
                // above.
                setContentView((LinearLayout) ((ListDialogBinding) listBinding).root);
                Object listBinding2 = this.binding;
                if (listBinding2 == null) {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
                ((TextView) ((ListDialogBinding) listBinding2).listTitle).setText(2131886234);
                getContext();
                // Orientation 1 is vertical, and false means items are not laid out in reverse.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
                Object listBinding3 = this.binding;
                if (listBinding3 == null) {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
                ((RecyclerView) ((ListDialogBinding) listBinding3).listItems).setLayoutManager(linearLayoutManager);
                Object listBinding4 = this.binding;
                if (listBinding4 == null) {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
                Context context = getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The adapter gets this dialog together with a mode value of 2 that
                // FontListAdapter interprets.
                FontListAdapter fontListAdapter = new FontListAdapter(this, context, 2);
                ((RecyclerView) ((ListDialogBinding) listBinding4).listItems).setAdapter(fontListAdapter);
                // The cancel button set up next only closes the dialog; this mode sets no listener
                // on a confirm button, so choosing happens through the adapter's rows.
                Object listBinding5 = this.binding;
                if (listBinding5 == null) {
                    app.util.collections.i_2.h("binding");
                    throw null;
                }
                ((TextView) ((ListDialogBinding) listBinding5).listCancel).setOnClickListener(v -> dismiss());
                return;
        }
    }
}
