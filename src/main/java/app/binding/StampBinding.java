package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.map.timestampcamera.R;

/**
 * View binding of one stamp panel (layout_stamp), which StampLayout inflates into itself. The
 * callers name some views twice: the name a reader uses and the name a writer uses are the same
 * view here (see the field comments).
 */
public final class StampBinding {
    public final View root;
    /** The stamp on/off box (read as enableCheckBox, set as switchEnabled). */
    public final CheckBox enableCheckBox, switchEnabled;
    /** Title of the stamp (date and time, signature, location, logo, image). */
    public final TextView tvStampName;
    /** The stamp's text: date, signature or address (textField in the font dialog). */
    public final TextView tvStampText, textField;
    /** The text shown in the stamp's font, size and colour. */
    public final TextView previewText;
    /** Size: text size or "NxN" of an image (read as sizeText/textSizeText, set as sizeValueText). */
    public final TextView sizeValueText, sizeText, textSizeText;
    /** Font style (read as formatText, set as fontStyleText). */
    public final TextView fontStyleText, formatText;
    /** Position name (read as styleText, set as stampPositionText and tvPosition). */
    public final TextView stampPositionText, styleText, tvPosition;
    public final TextView tvLabel, tvOpacity, tvSize, tvLocation, locationInfoText, addressLengthText;
    /** The image of a logo or image stamp (logoImage / ivStamp) and its preview. */
    public final ImageView logoImage, ivStamp, logoPreviewImage, ivPreview;
    public final ImageView ivStampSelect, ivLocationSelect, locationAutoButton, navLocationSettingIcon;
    public final ImageView expandIcon, locationFormatButton;
    public final SeekBar seekOpacity;
    /** Rows shown while the panel is expanded. */
    public final Group stampActionGroup, stampCustomAction, styleAction, actionGroup, infoAddress;
    /** Rows that open a picker: font, text colour, background colour, shadow colour, rotation, style and position options. */
    public final TextView fontRow, primaryColorRow, secondaryColorRow, thirdColorRow, rotationRow, styleOptionsRow, positionOptionsRow;

    /**
     * Any id missing from layout_stamp leaves its field null.
     */
    private StampBinding(View root) {
        this.root = root;
        // Chained assignment: both names hold the same view, so a listener or state set through
        // one is seen through the other.
        enableCheckBox = switchEnabled = root.findViewById(R.id.cb_stamp_enabled);
        tvStampName = root.findViewById(R.id.tv_stamp_name);
        tvStampText = textField = root.findViewById(R.id.tv_stamp_text);
        previewText = root.findViewById(R.id.tv_stamp_preview);
        // Three names for one view: text written through sizeValueText is what sizeText and
        // textSizeText read back.
        sizeValueText = sizeText = textSizeText = root.findViewById(R.id.tv_stamp_size);
        fontStyleText = formatText = root.findViewById(R.id.tv_stamp_font_style);
        // Position and style names share one view, so setting a position replaces what styleText
        // reads.
        stampPositionText = styleText = tvPosition = root.findViewById(R.id.tv_stamp_position);
        tvLabel = root.findViewById(R.id.tv_stamp_label);
        tvOpacity = root.findViewById(R.id.tv_stamp_opacity);
        tvSize = root.findViewById(R.id.tv_stamp_image_size);
        tvLocation = root.findViewById(R.id.tv_stamp_location);
        locationInfoText = root.findViewById(R.id.tv_stamp_location_info);
        addressLengthText = root.findViewById(R.id.tv_stamp_address_length);
        // ivStamp and logoImage are one view, and so are ivPreview and logoPreviewImage.
        logoImage = ivStamp = root.findViewById(R.id.iv_stamp_image);
        logoPreviewImage = ivPreview = root.findViewById(R.id.iv_stamp_preview);
        ivStampSelect = root.findViewById(R.id.iv_stamp_select);
        ivLocationSelect = root.findViewById(R.id.iv_location_select);
        locationAutoButton = root.findViewById(R.id.iv_location_auto);
        navLocationSettingIcon = root.findViewById(R.id.iv_location_coordinates);
        expandIcon = root.findViewById(R.id.iv_stamp_expand);
        locationFormatButton = root.findViewById(R.id.iv_location_format);
        seekOpacity = root.findViewById(R.id.seek_stamp_opacity);
        // Groups only switch the visibility of the views they list in the layout; they are not
        // containers.
        stampActionGroup = root.findViewById(R.id.group_stamp_actions);
        stampCustomAction = root.findViewById(R.id.group_stamp_text);
        styleAction = root.findViewById(R.id.group_stamp_style);
        actionGroup = root.findViewById(R.id.group_stamp_colors);
        infoAddress = root.findViewById(R.id.group_stamp_address);
        fontRow = root.findViewById(R.id.tv_stamp_font);
        primaryColorRow = root.findViewById(R.id.tv_stamp_text_color);
        secondaryColorRow = root.findViewById(R.id.tv_stamp_background_color);
        thirdColorRow = root.findViewById(R.id.tv_stamp_shadow_color);
        rotationRow = root.findViewById(R.id.tv_stamp_rotation);
        styleOptionsRow = root.findViewById(R.id.tv_stamp_style_options);
        positionOptionsRow = root.findViewById(R.id.tv_stamp_position_options);
    }

    /** Inflates layout_stamp into parent and binds its views. */
    public static StampBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Attached at inflate, so the panel's views become children of parent itself.
        inflater.inflate(R.layout.layout_stamp, parent, true);
        // The root is parent, so lookups search all of it, including views it already held; parent
        // should hold no other view with these ids.
        return new StampBinding(parent);
    }
}
