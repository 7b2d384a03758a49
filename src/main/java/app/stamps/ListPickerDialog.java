/*
 * Shows a titled, scrollable list of items in a dialog and hands the chosen index and item to a
 * two-argument callback. onCreate builds the view binding, fills in the title, and sets up a
 * vertical RecyclerView with a ListPickerAdapter that receives this dialog. It also attaches
 * DialogButtonListener2 to the cancel button and, when enabled, to the confirm button.
 * selectedIndex is the state shared with ItemClickListener and DialogButtonListener2: row taps
 * write it, and the dismiss-and-report paths read it to pick the item from items.
 */
package app.stamps;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ListPickerDialog extends Dialog {
    public ListDialogBinding binding;
    public final Function2 callback;
    public final List items;
    /**
     * Starts at -1, meaning no row is selected yet; row taps set it to the tapped position.
     */
    public int selectedIndex;
    public final String selectedItem;
    /**
     * When false, a row tap closes the dialog and reports at once; when true, a confirm button is
     * shown and reporting waits for it.
     */
    public final boolean showExtraButton;
    public final int title;
    public final int unselectedIndex;

    public ListPickerDialog(Context context, int title, List itemList, String selectedItem, boolean showExtraButton, Function2 callback) {
        super(context, 2131951916);
        // Kotlin null checks: a null list or selected item fails here, before any field is set.
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        this.title = title;
        this.items = itemList;
        this.selectedItem = selectedItem;
        this.showExtraButton = showExtraButton;
        this.callback = callback;
        this.unselectedIndex = -1;
        this.selectedIndex = -1;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Removes the window title (Window.FEATURE_NO_TITLE); it must run before setContentView,
        // since window features cannot be requested once content has been added.
        requestWindowFeature(1);
        this.binding = ListDialogBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) this.binding.root);
        // binding was assigned just above, so this check and the later ones mirror Kotlin lateinit
        // access and pass once inflate has returned.
        ListDialogBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) listBinding2.listTitle).setText(this.title);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ListDialogBinding listBinding3 = this.binding;
        if (listBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) listBinding3.listItems).setLayoutManager(linearLayoutManager);
        ListDialogBinding listBinding4 = this.binding;
        if (listBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ListPickerAdapter fontListAdapter = new ListPickerAdapter(this, context);
        ((RecyclerView) listBinding4.listItems).setAdapter(fontListAdapter);
        // The cancel button gets mode 0, which dismisses without calling back.
        ListDialogBinding listBinding5 = this.binding;
        if (listBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) listBinding5.listCancel).setOnClickListener(new DialogButtonListener2(this, 0));
        // listConfirm is the confirm button. It is shown only when showExtraButton is true; otherwise GONE
        // removes it from the layout.
        if (this.showExtraButton) {
            ListDialogBinding listBinding6 = this.binding;
            if (listBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) listBinding6.listConfirm).setVisibility(0);
            ListDialogBinding listBinding7 = this.binding;
            if (listBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) listBinding7.listConfirm).setOnClickListener(new DialogButtonListener2(this, 1));
            // Returning here skips hiding the confirm button below.
            return;
        }
        ListDialogBinding listBinding8 = this.binding;
        if (listBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) listBinding8.listConfirm).setVisibility(8);
    }
}
