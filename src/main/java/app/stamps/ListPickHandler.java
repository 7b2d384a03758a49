/*
 * Applies a location format picked from a list to a stamp's LocationText. The first argument is
 * the picked position and is used to look up the format code in values. The code is stored on the
 * text, saved through the layout's view model, and rendered into locationInfoText. It is then
 * mirrored as stamp option 5 and as the selected state of locationFormatButton.
 */
package app.stamps;

import app.util.collections.i_2;
import kotlin.jvm.internal.Intrinsics;
import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.LocationText;

import java.util.ArrayList;

import app.binding.StampBinding;
import app.camera.work.LocationTextViewModel;

public final class ListPickHandler implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationText text;
    public final ArrayList values;
    public final StampLayout stampLayout;

    public ListPickHandler(LocationText text, ArrayList values, StampLayout stampLayout) {
        this.text = text;
        this.values = values;
        this.stampLayout = stampLayout;
    }

    @Override
    public final Object invoke(Object event, Object binding) {
        int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
        int position = ((Integer) event).intValue();
        // The second argument is ignored apart from this non-null check.
        Intrinsics.checkNotNullParameter(binding, "<unused var>");
        // position must lie inside values, or get throws IndexOutOfBoundsException. The element
        // must be a Number.
        int newFormat = ((Number) values.get(position)).intValue();
        LocationText text = this.text;
        text.setFormat(newFormat);
        StampLayout stampLayout = this.stampLayout;
        LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
        if (stampSettingVM == null) {
            i_2.h("stampSettingVM");
            throw null;
        }
        stampSettingVM.saveLocationText(text);
        StampBinding stampBinding = stampLayout.binding;
        stampBinding.locationInfoText.setText(text.formatText(stampLayout.getContext()));
        LocationTextViewModel stampSettingVM2 = stampLayout.stampSettingVM;
        if (stampSettingVM2 == null) {
            i_2.h("stampSettingVM");
            throw null;
        }
        // Format 0 turns both stamp option 5 and the button's selected state off. Any non-zero
        // format, such as 2, turns both on.
        int e = text.getFormat();
        boolean e2 = true;
        if (e != 0) {
            e2 = true;
        } else {
            e2 = false;
        }
        stampSettingVM2.setStampOption(5, e2);
        int e3 = text.getFormat();
        boolean e4 = true;
        if (e3 != 0) {
            e4 = true;
        } else {
            e4 = false;
        }


        boolean let = e4;
        stampBinding.locationFormatButton.setSelected(let);
        return kotlin.Unit.INSTANCE;
    }
}
