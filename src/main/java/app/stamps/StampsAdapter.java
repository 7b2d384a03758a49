/*
 * Adapts a list of RelativePositionAndSpacing groups to a RecyclerView, one row per group.
 * onCreateViewHolder inflates the row layout and checks it. onBindViewHolder shows a group's
 * label, relative position and spacing, then attaches SpacingTextWatchers that write edits back
 * into the list items. Rows' drag handles call dragHelper through DragTouchListener, and
 * SwapItemsAction reorders the list. The constructor stores the caller's list reference as given,
 * so edits and swaps are made on that same list object.
 */
package app.stamps;

import app.compat.ViewBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.map.timestampcamera.pojo.RelativePositionAndSpacing;

import java.util.List;

import app.binding.SpacingItemBinding;
import app.callbacks.StampFunctionReference;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StampsAdapter extends Adapter {
    /**
     * Invoked with a SpacingViewHolder whenever a press starts on that row's drag handle.
     */
    public final StampFunctionReference dragHelper;
    /**
     * A raw List. Each element is cast to RelativePositionAndSpacing where it is read, so an
     * element of another type fails with ClassCastException at bind or edit time.
     */
    public final List stamps;

    public StampsAdapter(List list, StampFunctionReference dragHelperCallback) {
        // Throws NullPointerException if the list is null.
        Intrinsics.checkNotNullParameter(list, "stampsDataList");
        this.stamps = list;
        this.dragHelper = dragHelperCallback;
    }

    /** The stamp groups in their order, as DismissStampsJob saves them. */
    public final List<RelativePositionAndSpacing> getItems() {
        // Returns the same list object the adapter works on, through an unchecked conversion of
        // the raw field.
        return this.stamps;
    }

    @Override
    public final int getItemCount() {
        return this.stamps.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with the parent so the row's layout params resolve, but not attached, since
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493014, viewGroup, false);
        int i2 = 2131296532;
        EditText editText = (EditText) ViewBinder.findRequiredView(inflate, 2131296532);
        if (editText != null) {
            i2 = 2131296533;
            EditText editText2 = (EditText) ViewBinder.findRequiredView(inflate, 2131296533);
            if (editText2 != null) {
                i2 = 2131296642;
                ImageView imageView = (ImageView) ViewBinder.findRequiredView(inflate, 2131296642);
                if (imageView != null) {
                    i2 = 2131297035;
                    TextView textView = (TextView) ViewBinder.findRequiredView(inflate, 2131297035);
                    if (textView != null) {
                        i2 = 2131297063;
                        // These two TextViews are only checked for presence and are not passed to
                        // the binding.
                        if (((TextView) ViewBinder.findRequiredView(inflate, 2131297063)) != null) {
                            i2 = 2131297064;
                            if (((TextView) ViewBinder.findRequiredView(inflate, 2131297064)) != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                return new SpacingViewHolder(this, new SpacingItemBinding(linearLayout, editText, editText2, imageView, textView, 24));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i2 still holds the id that failed, and it is
        // named in the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The group shown is the one at list offset i, but its watchers are keyed by the group's
        // getIndex(). After swaps the two can differ, and the watchers still find the right item.
        SpacingViewHolder spacingViewHolder = (SpacingViewHolder) viewHolder;
        StampsAdapter stampsAdapter = spacingViewHolder.adapter;
        RelativePositionAndSpacing relativePositionAndSpacing = (RelativePositionAndSpacing) stampsAdapter.stamps.get(i);
        SpacingItemBinding rowBinding = spacingViewHolder.binding;
        // The watchers of the group the row showed before go first, so setText and later edits
        // reach only the group bound now.
        ((EditText) rowBinding.first).removeTextChangedListener(spacingViewHolder.positionWatcher);
        ((EditText) rowBinding.second).removeTextChangedListener(spacingViewHolder.spacingWatcher);
        ((TextView) rowBinding.fourth).setText(relativePositionAndSpacing.getLabel());
        ((EditText) rowBinding.first).setText(String.valueOf(relativePositionAndSpacing.getRelativePosition()));
        ((EditText) rowBinding.second).setText(String.valueOf(relativePositionAndSpacing.getSpacing()));
        ((EditText) rowBinding.first).addTextChangedListener(spacingViewHolder.positionWatcher = new SpacingTextWatcher(stampsAdapter, relativePositionAndSpacing.getIndex(), 0));
        ((EditText) rowBinding.second).addTextChangedListener(spacingViewHolder.spacingWatcher = new SpacingTextWatcher(stampsAdapter, relativePositionAndSpacing.getIndex(), 1));
    }
}
