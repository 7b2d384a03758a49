package app.stamps;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.map.timestampcamera.R;

/**
 * View binding of ListPickerDialog (layout dialog_list_picker), under the field names the dialog
 * uses: y the root, A the list, B the cancel button, C the confirm button, D the title.
 */
public final class ListDialogBinding {
    public final LinearLayout y;
    public final RecyclerView A;
    public final TextView B;
    public final TextView C;
    public final TextView D;

    private ListDialogBinding(LinearLayout root) {
        this.y = root;
        this.A = root.findViewById(R.id.list_items);
        this.B = root.findViewById(R.id.list_cancel);
        this.C = root.findViewById(R.id.list_confirm);
        this.D = root.findViewById(R.id.list_title);
    }

    public static ListDialogBinding l(LayoutInflater inflater) {
        return new ListDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_list_picker, null, false));
    }
}
