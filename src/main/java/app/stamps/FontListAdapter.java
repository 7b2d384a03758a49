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

import app.util.collections.Intrinsics;

import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.Font;

import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import shared.ListItemBinding;

import text.StringExtensions;

/**
 * One adapter serves three dialogs, chosen by kind. Kind 0 lists FontPickerDialog.fonts, kind 1
 * lists ListPickerDialog.items, and any other kind lists StampTextDialog.content. owner must match
 * kind, or the casts throw ClassCastException.
 */
public final class FontListAdapter extends ItemAdapter {
    public final int kind;
    public final Dialog owner;
    public final Context context;

    public FontListAdapter(Dialog owner, Context context, int i) {
        super();
        this.kind = i;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return ((FontPickerDialog) owner).fonts.size();
            case 1:
                return ((ListPickerDialog) owner).items.size();
            default:
                return ((List) ((StampTextDialog) owner).content).size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (kind) {
            case 0:
                break;
            case 1:
                return i;
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        switch (kind) {
            case 0: {
                FontViewHolder fontViewHolder = (FontViewHolder) holder;
                FontPickerDialog fontPickerDialog = (FontPickerDialog) owner;
                Font font = (Font) fontPickerDialog.fonts.get(position);
                ListItemBinding listItemBinding = fontViewHolder.binding;
                ((TextView) listItemBinding.label).setText(fontPickerDialog.fontValue);
                TextView fontView = (TextView) listItemBinding.label;
                // Holders are recycled. Without this reset, a font with no typeface would show the
                // previous row's typeface.
                fontView.setTypeface(null);
                Typeface font2 = font.getTypeface();

                // A cached typeface is used first. Failing that, a ".ttf" name is loaded from
                // assets/fonts/<name> and stored on the Font, so later binds skip the asset load.
                // Other names keep the default typeface.
                if (font2 != null) {
                    fontView.setTypeface(font2);
                } else if (StringExtensions.endsWith(font.getName(), ".ttf")) {
                    Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + font.getName());
                    ((Font) fontPickerDialog.fonts.get(position)).setTypeface(createFromAsset);
                    fontView.setTypeface(createFromAsset);
                }

                String name = font.getName();
                boolean areEqual = Intrinsics.areEqual(fontPickerDialog.selectedFont, name);
                RadioButton radioButton = (RadioButton) listItemBinding.radio;
                // Checked only for the font whose name equals selectedFont.
                radioButton.setChecked(areEqual);
                ImageView icon = (ImageView) listItemBinding.icon;
                icon.setVisibility(View.VISIBLE);
                if (font.isPremium()) {
                    icon.setImageResource(R.drawable.thumb);
                } else {
                    icon.setImageResource(R.drawable.unselected_radio);
                }

                icon.setOnClickListener(new FontClickListener(font, fontPickerDialog, this, position));
                SelectionClickListener l = new SelectionClickListener(fontPickerDialog, position, 0);
                ((LinearLayout) listItemBinding.container).setOnClickListener(l);
                return;
            }

            case 1: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ListPickerDialog listPickerDialog = (ListPickerDialog) owner;
                String string = listPickerDialog.items.get(position).toString();
                ListItemBinding listItemBinding2 = itemViewHolder.binding;
                ((TextView) listItemBinding2.label).setText(string);
                // While selectedIndex equals unselectedIndex, nothing has been chosen yet. The
                // first bound row whose text equals selectedItem becomes selected, so the choice
                // resolves as rows are bound.
                if (listPickerDialog.selectedIndex == listPickerDialog.unselectedIndex && Intrinsics.areEqual(string, listPickerDialog.selectedItem)) {
                    listPickerDialog.selectedIndex = position;
                }
                ((RadioButton) listItemBinding2.radio).setChecked(listPickerDialog.selectedIndex == position);
                ItemClickListener l = new ItemClickListener(this, listPickerDialog, position);
                ((LinearLayout) listItemBinding2.container).setOnClickListener(l);
                return;
            }
            default: {
                ExtraPrefKeys extraPrefKeys = (ExtraPrefKeys) holder;
                ListItemBinding listItemBinding3 = extraPrefKeys.binding;
                ((TextView) listItemBinding3.label).setText((CharSequence) ((List) ((StampTextDialog) this.owner).content).get(position));
                boolean areEqual2 = Intrinsics.areEqual(this.context.getString(R.string.selectFont_s), ((List) ((StampTextDialog) this.owner).content).get(position));
                RadioButton radio = (RadioButton) listItemBinding3.radio;
                if (areEqual2) {
                    // 4 is View.INVISIBLE. It hides the radio but keeps its space, so labels stay
                    // aligned with the other rows.
                    radio.setVisibility(4);
                } else {
                    radio.setVisibility(View.VISIBLE);
                }
                // Entries are split on newlines. Only an entry of exactly two lines sets the
                // checked state, by comparing its second line with signature.
                List L = StringExtensions.split((CharSequence) ((List) ((StampTextDialog) this.owner).content).get(position), new String[]{"\n"});

                String[] strArr = (String[]) L.toArray(new String[0]);
                if (strArr.length == 2) {
                    String str = strArr[1];
                    radio.setChecked(Intrinsics.areEqual(((StampTextDialog) this.owner).signature, str));
                }
                SelectionClickListener l = new SelectionClickListener((StampTextDialog) owner, position, 1);

                LinearLayout container = (LinearLayout) listItemBinding3.container;
                container.setOnClickListener(l);
                return;
            }
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup, int p1) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = this.context;
                View inflate = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new FontViewHolder(inflate);

            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context2 = this.context;
                View inflate2 = LayoutInflater.from(context2).inflate(R.layout.list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new ItemViewHolder(inflate2);

            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context3 = this.context;
                View inflate3 = LayoutInflater.from(context3).inflate(R.layout.list_item, viewGroup, false);
                Intrinsics.checkNotNull(inflate3);
                return new ExtraPrefKeys(inflate3);
        }
    }
}
