package app.stamps;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-choice list dialog. The callback receives the chosen index and its item. selectedIndex is
 * -1 until a row is tapped.
 */
public final class ListPickerDialog extends Dialog {
    public m2.n_2 binding;
    public final n6.p_2 callback;
    public final List items;
    public int selectedIndex;
    public final String selectedItem;
    public final boolean showExtraButton;
    public final int title;
    public final int unselectedIndex;

    public ListPickerDialog(Context context, int title, List itemList, String selectedItem, boolean showExtraButton, n6.p_2 callback) {
        super(context, 2131951916);
        o6.i_2.e(itemList, "itemList");
        o6.i_2.e(selectedItem, "selectedItem");
        this.title = title;
        this.items = itemList;
        this.selectedItem = selectedItem;
        this.showExtraButton = showExtraButton;
        this.callback = callback;
        // -1 marks the no-row-selected state that selectedIndex starts in.
        this.unselectedIndex = -1;
        this.selectedIndex = -1;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        this.binding = m2.n_2.l(getLayoutInflater());
        setContentView((LinearLayout) this.binding.y);
        m2.n_2 listBinding2 = this.binding;
        if (listBinding2 == null) {
            o6.i_2.h("binding");
            throw null;
        }
        ((TextView) listBinding2.D).setText(this.title);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        m2.n_2 listBinding3 = this.binding;
        if (listBinding3 == null) {
            o6.i_2.h("binding");
            throw null;
        }
        ((RecyclerView) listBinding3.A).setLayoutManager(linearLayoutManager);
        m2.n_2 listBinding4 = this.binding;
        if (listBinding4 == null) {
            o6.i_2.h("binding");
            throw null;
        }
        Context context = getContext();
        o6.i_2.d(context, "getContext(...)");
        FontListAdapter fontListAdapter = new FontListAdapter(this, context, 1);
        ((RecyclerView) listBinding4.A).setAdapter(fontListAdapter);
        m2.n_2 listBinding5 = this.binding;
        if (listBinding5 == null) {
            o6.i_2.h("binding");
            throw null;
        }
        ((TextView) listBinding5.B).setOnClickListener(new DialogButtonListener2(this, 0));
        // C is the confirm button. It is shown only when showExtraButton is true; otherwise GONE
        // removes it from the layout.
        if (this.showExtraButton) {
            m2.n_2 listBinding6 = this.binding;
            if (listBinding6 == null) {
                o6.i_2.h("binding");
                throw null;
            }
            ((TextView) listBinding6.C).setVisibility(0);
            m2.n_2 listBinding7 = this.binding;
            if (listBinding7 == null) {
                o6.i_2.h("binding");
                throw null;
            }
            ((TextView) listBinding7.C).setOnClickListener(new DialogButtonListener2(this, 1));
            return;
        }
        m2.n_2 listBinding8 = this.binding;
        if (listBinding8 == null) {
            o6.i_2.h("binding");
            throw null;
        }
        ((TextView) listBinding8.C).setVisibility(8);
    }
}
