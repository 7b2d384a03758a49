/*
 * RecyclerView adapter that serves one of two lists, chosen by kind, using the same list_item row
 * and ItemViewHolder for both. In mode 0 it lists the font picker's fonts: each row shows the
 * preview text in that font, marks the selected font and routes taps to click listeners. In any
 * other mode it lists the text entries of a stamp text dialog and checks the entry whose second
 * line matches the dialog's signature. Count and rows are read from the owner's list on every
 * call, so after the owner changes that list, the adapter shows the change once it is notified.
 */
package app.stamps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.Font;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import shared.ListItemBinding;


public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means owner is a FontPickerDialog; any other value means owner is a StampTextDialog whose
     * content is a List. An owner of the wrong type fails with ClassCastException on first use.
     */
    public final int kind;
    public final Dialog owner;
    public final Context context;

    public FontListAdapter(Dialog owner, Context context, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return ((FontPickerDialog) owner).fonts.size();
            default:
                return ((List) ((StampTextDialog) owner).content).size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (kind) {
            case 0:
                break;
        }
        // In both modes the item id is just the position, so an id names a slot, not a particular
        // entry.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                ItemViewHolder fontViewHolder = (ItemViewHolder) holder;
                FontPickerDialog fontPickerDialog = (FontPickerDialog) owner;
                Font font = (Font) fontPickerDialog.fonts.get(position);
                // Every font row shows the same preview text, fontValue, drawn in that row's font.
                ListItemBinding listItemBinding = fontViewHolder.binding;
                ((TextView) listItemBinding.label).setText(fontPickerDialog.fontValue);
                TextView fontView = (TextView) listItemBinding.label;
                // Clears any typeface left on a recycled view, so a font with no loaded typeface
                // and no .ttf name is drawn in the default face.
                fontView.setTypeface(null);
                Typeface font2 = font.getTypeface();

                if (font2 != null) {
                    fontView.setTypeface(font2);
                } else if (font.getName().endsWith(".ttf")) {
                    Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + font.getName());
                    ((Font) fontPickerDialog.fonts.get(position)).setTypeface(createFromAsset);
                    fontView.setTypeface(createFromAsset);
                }

                String name = font.getName();
                // The radio is checked only for the font whose name equals the dialog's selected
                // font.
                boolean areEqual = Intrinsics.areEqual(fontPickerDialog.selectedFont, name);
                RadioButton radioButton = (RadioButton) listItemBinding.radio;
                radioButton.setChecked(areEqual);
                ImageView icon = (ImageView) listItemBinding.icon;
                icon.setVisibility(View.VISIBLE);
                // The icon is made visible on every bind; premium fonts get the thumb drawable and
                // the rest get unselected_radio.
                if (font.isPremium()) {
                    icon.setImageResource(R.drawable.thumb);
                } else {
                    icon.setImageResource(R.drawable.unselected_radio);
                }

                // Tapping the icon and tapping the whole row go to different listeners, both
                // holding the position captured at this bind.
                icon.setOnClickListener(new FontClickListener(font, fontPickerDialog, this, position));
                SelectionClickListener clickListener = new SelectionClickListener(fontPickerDialog, position, 0);
                ((LinearLayout) listItemBinding.container).setOnClickListener(clickListener);
                return;
            }

            default: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ListItemBinding listItemBinding3 = itemViewHolder.binding;
                ((TextView) listItemBinding3.label).setText((CharSequence) ((List) ((StampTextDialog) this.owner).content).get(position));
                // The entry equal to the selectFont_s string gets its radio set to INVISIBLE (4),
                // which keeps its space in the row; every other entry shows the radio.
                boolean areEqual2 = Intrinsics.areEqual(this.context.getString(R.string.selectFont_s), ((List) ((StampTextDialog) this.owner).content).get(position));
                RadioButton radio = (RadioButton) listItemBinding3.radio;
                if (areEqual2) {
                    radio.setVisibility(4);
                } else {
                    radio.setVisibility(View.VISIBLE);
                }
                // Entries are split on newlines, and only an entry of exactly two lines sets the
                // radio, checked when the second line equals the dialog's signature; e.g.
                // "Name\nsig" is checked when signature is "sig".
                List lines = kotlin.text.StringsKt.split((CharSequence) ((List) ((StampTextDialog) this.owner).content).get(position), new String[]{"\n"}, false, 0);

                String[] strArr = (String[]) lines.toArray(new String[0]);
                if (strArr.length == 2) {
                    String str = strArr[1];
                    radio.setChecked(Intrinsics.areEqual(((StampTextDialog) this.owner).signature, str));
                }
                SelectionClickListener clickListener = new SelectionClickListener((StampTextDialog) owner, position, 1);

                LinearLayout container = (LinearLayout) listItemBinding3.container;
                container.setOnClickListener(clickListener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p1) {
        // Both modes inflate list_item without attaching it to the parent, because RecyclerView
        // attaches the row itself.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = this.context;
                View inflate = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new ItemViewHolder(inflate);

            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context3 = this.context;
                View inflate3 = LayoutInflater.from(context3).inflate(R.layout.list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate3);
                return new ItemViewHolder(inflate3);
        }
    }
}
