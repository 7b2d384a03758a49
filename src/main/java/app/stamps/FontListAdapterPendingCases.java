package app.stamps;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.Font;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import shared.ListItemBinding;

import text.StringExtensions;

/**
 * FontListAdapter's cases for its other two dialogs, moved here unchanged: kind 0, the font list of
 * FontPickerDialog (it goes back with the font picker), and kind 1, ListPickerDialog's rows (served
 * now by ListPickerAdapter). In getItemCount, getItemId, onBindViewHolder and onCreateViewHolder
 * order. Out of the build.
 */
abstract class FontListAdapterPendingCases {
    void cases(int kind) {
        switch (kind) {
            case 0:
                return ((FontPickerDialog) owner).fonts.size();
            case 1:
                return ((ListPickerDialog) owner).items.size();

            case 0:
                break;
            case 1:
                return i;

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

        }
    }
}
