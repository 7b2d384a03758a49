/*
 * Holds the views of the camera and app settings screen, all assigned once in the constructor and
 * never changed since every field is final. Several views are stored under two field names that
 * point at the same object, so code using either name touches the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of the camera and app settings layout (fragment_camera_settings), built by
 * CameraFragment.onCreateView with the views in the layout's id order. CameraFragment names the
 * views by position; SettingsClickListener names the switches, panels and arrows by what they
 * hold, so those are the same views under a second name.
 */
public final class CameraBinding {
    /**
     * The outermost view is a ScrollView, so the whole settings list scrolls as one.
     */
    public final ScrollView root;
    /** cb_add_stamp_on_scanned .. cb_voice_command, in id order. */
    public final SwitchCompat firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch, seventhSwitch, eighthSwitch, ninthSwitch;
    /**
     * Each is the same object as the positional switch above, paired in order: hdrSwitch with
     * firstSwitch through focusSwitch with ninthSwitch.
     */
    public final SwitchCompat hdrSwitch, previewSwitch, orientationSwitch, gridSwitch, formatSwitch, zoomSwitch, errorMessageSwitch, flashSwitch, focusSwitch;
    /** cl_camera, cl_photo, cl_video. */
    public final ConstraintLayout firstSection, secondSection, thirdSection;
    public final FrameLayout adContainer;
    /** group_camera, group_photo, group_video and their arrows. */
    public final Group topPanel, bottomPanel, middlePanel;
    public final ImageView topArrow, bottomArrow, middleArrow;
    /** layout_back_photo_resolution .. layout_volume_button_function, in id order. */
    public final View firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption, seventhOption, eighthOption, ninthOption;
    public final SeekBar seekBar;
    /**
     * The text parameters are numbered with gaps (no t6, t7, t12 or t19), so which field a text
     * view lands in follows its position in the parameter list, not its number.
     */
    public final TextView volumeText, touchText, gridText, formatText, selectedText, firstActionText, secondActionText, backPhotoText, firstHintText, frontPhotoText, secondHintText, storagePathText, storagePathWithoutStampText, frontVideoText, backVideoText, languageText, voiceCommandText;
    /** v_app_language, v_camera_header, v_photo_header, v_photo_resolution_front, v_video_header, v_video_resolution_back. */
    public final View firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem;

    /**
     * Arguments must come in the order the parameter list gives; swapping two views of the same
     * type still compiles but binds the wrong widget.
     */
    public CameraBinding(ScrollView root, SwitchCompat s1, SwitchCompat s2, SwitchCompat s3, SwitchCompat s4, SwitchCompat s5, SwitchCompat s6, SwitchCompat s7, SwitchCompat s8, SwitchCompat s9,
            ConstraintLayout c1, ConstraintLayout c2, ConstraintLayout c3, FrameLayout adContainer, Group g1, Group g2, Group g3, ImageView a1, ImageView a2, ImageView a3,
            View o1, View o2, View o3, View o4, View o5, View o6, View o7, View o8, View o9, SeekBar seekBar,
            TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t8, TextView t9, TextView t10, TextView t11, TextView t13, TextView t14, TextView t15, TextView t16, TextView t17, TextView t18, TextView t20, TextView t21,
            View i1, View i2, View i3, View i4, View i5, View i6) {
        this.root = root;
        // The chained assignment stores s1 in both fields without copying it, so either name
        // reaches the one switch.
        firstSwitch = hdrSwitch = s1;
        secondSwitch = previewSwitch = s2;
        thirdSwitch = orientationSwitch = s3;
        fourthSwitch = gridSwitch = s4;
        fifthSwitch = formatSwitch = s5;
        sixthSwitch = zoomSwitch = s6;
        seventhSwitch = errorMessageSwitch = s7;
        eighthSwitch = flashSwitch = s8;
        ninthSwitch = focusSwitch = s9;
        firstSection = c1;
        secondSection = c2;
        thirdSection = c3;
        this.adContainer = adContainer;
        // g2 goes to bottomPanel and g3 to middlePanel, and the arrows follow the same order, so
        // bottomArrow pairs with bottomPanel.
        topPanel = g1;
        bottomPanel = g2;
        middlePanel = g3;
        topArrow = a1;
        bottomArrow = a2;
        middleArrow = a3;
        firstOption = o1;
        secondOption = o2;
        thirdOption = o3;
        fourthOption = o4;
        fifthOption = o5;
        sixthOption = o6;
        seventhOption = o7;
        eighthOption = o8;
        ninthOption = o9;
        this.seekBar = seekBar;
        volumeText = t1;
        touchText = t2;
        gridText = t3;
        formatText = t4;
        selectedText = t5;
        firstActionText = t8;
        secondActionText = t9;
        backPhotoText = t10;
        firstHintText = t11;
        frontPhotoText = t13;
        secondHintText = t14;
        storagePathText = t15;
        storagePathWithoutStampText = t16;
        frontVideoText = t17;
        backVideoText = t18;
        languageText = t20;
        voiceCommandText = t21;
        // i1 to i6 follow the view order listed on the field declaration.
        firstItem = i1;
        secondItem = i2;
        thirdItem = i3;
        fourthItem = i4;
        fifthItem = i5;
        sixthItem = i6;
    }
}
