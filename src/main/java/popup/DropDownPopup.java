package popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * AppCompat's ListPopupWindow with the settings the font picker sets as fields (its anchor, width,
 * height and row listener); show() hands them to the popup.
 */
public class DropDownPopup extends ListPopupWindow {
    public View anchorView;
    public int dropDownWidth;
    public int dropDownHeight;
    public AdapterView.OnItemClickListener itemClickListener;

    public DropDownPopup(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // The fields are copied into the popup on each show, so changes made after show() take
        // effect only at the next one.
        setAnchorView(anchorView);
        setWidth(dropDownWidth);
        setHeight(dropDownHeight);
        setOnItemClickListener(itemClickListener);
        super.show();
    }
}
