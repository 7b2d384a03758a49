package app.stamps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.map.timestampcamera.R;

import kotlin.jvm.internal.Intrinsics;

import shared.ListItemBinding;

/**
 * Rows of a ListPickerDialog (FontListAdapter's kind 1): each item as text with a radio button,
 * the one equal to the dialog's selectedItem checked at first.
 */
public final class ListPickerAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ListPickerDialog owner;
    public final Context context;

    public ListPickerAdapter(ListPickerDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return owner.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A row's id is its position, so ids follow the list order rather than the items.
        return i;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ListPickerDialog listPickerDialog = owner;
        String string = listPickerDialog.items.get(position).toString();
        ListItemBinding listItemBinding = holder.binding;
        listItemBinding.label.setText(string);
        // While selectedIndex equals unselectedIndex, nothing has been chosen yet. The first bound
        // row whose text equals selectedItem becomes selected.
        if (listPickerDialog.selectedIndex == listPickerDialog.unselectedIndex && Intrinsics.areEqual(string, listPickerDialog.selectedItem)) {
            listPickerDialog.selectedIndex = position;
        }
        // The check state is set on every bind because a recycled holder still shows the previous
        // row's radio state.
        listItemBinding.radio.setChecked(listPickerDialog.selectedIndex == position);
        // A new listener is made on every bind, so a holder reused for another row reports that
        // row's position.
        listItemBinding.container.setOnClickListener(new ItemClickListener(this, listPickerDialog, position));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent throws here, as for a Kotlin non-null parameter.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed only for layout params and the view is not attached. RecyclerView
        // attaches it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
        return new ItemViewHolder(inflate);
    }
}
