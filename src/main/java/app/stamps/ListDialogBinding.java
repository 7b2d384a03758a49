package app.stamps;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.map.timestampcamera.R;

/**
 * View binding of ListPickerDialog (layout dialog_list_picker), its fields named after the
 * layout's view ids: the list, the cancel and confirm buttons and the title.
 */
public final class ListDialogBinding {
    public final LinearLayout root;
    public final RecyclerView listItems;
    public final TextView listCancel;
    public final TextView listConfirm;
    public final TextView listTitle;

    private ListDialogBinding(LinearLayout root) {
        this.root = root;
        this.listItems = root.findViewById(R.id.list_items);
        this.listCancel = root.findViewById(R.id.list_cancel);
        this.listConfirm = root.findViewById(R.id.list_confirm);
        this.listTitle = root.findViewById(R.id.list_title);
    }

    public static ListDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root tag's layout params are not applied and the view is
        // not attached. The cast throws ClassCastException if the layout's root is not a
        // LinearLayout.
        return new ListDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_list_picker, null, false));
    }
}
