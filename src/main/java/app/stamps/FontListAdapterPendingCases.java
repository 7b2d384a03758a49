/*
 * Four switch branches serve a ListPickerDialog's rows: the row count, a row's id, the binding of
 * a row's text, radio button and click listener, and the creation of a holder from list_item. Each
 * reads the dialog's items and selection fields directly. Only the bind branch changes
 * selectedIndex.
 */
package app.stamps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.map.timestampcamera.R;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import shared.ListItemBinding;

/**
 * FontListAdapter's case for ListPickerDialog, moved here unchanged: kind 1, its rows (served now by
 * ListPickerAdapter). In getItemCount, getItemId, onBindViewHolder and onCreateViewHolder order. Out
 * of the build.
 */
abstract class FontListAdapterPendingCases {
    void cases(int kind) {
        switch (kind) {
            case 1:
                // The row count equals the size of the dialog's items list.
                return ((ListPickerDialog) owner).items.size();

            // Each row's id is its position.
            case 1:
                return i;

            case 1: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ListPickerDialog listPickerDialog = (ListPickerDialog) owner;
                String string = listPickerDialog.items.get(position).toString();
                ListItemBinding listItemBinding2 = itemViewHolder.binding;
                ((TextView) listItemBinding2.label).setText(string);
                // Example: with items ["A","B"], selectedItem "B" and nothing chosen yet, binding
                // position 1 sets selectedIndex to 1, so only that row's radio is checked.
                if (listPickerDialog.selectedIndex == listPickerDialog.unselectedIndex && Intrinsics.areEqual(string, listPickerDialog.selectedItem)) {
                    listPickerDialog.selectedIndex = position;
                }
                ((RadioButton) listItemBinding2.radio).setChecked(listPickerDialog.selectedIndex == position);
                ItemClickListener l = new ItemClickListener(this, listPickerDialog, position);
                ((LinearLayout) listItemBinding2.container).setOnClickListener(l);
                return;
            }

            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context2 = this.context;
                // The view is not attached here; the RecyclerView adds the holder's view itself.
                View inflate2 = LayoutInflater.from(context2).inflate(R.layout.list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new ItemViewHolder(inflate2);

        }
    }
}
