/*
 * Declares the fixed DataStore preference keys for the stamp settings, grouped by stamp (time,
 * signature, location, logo and compass), plus a few general entries. Each key pairs a stored name
 * with a value type, and the static initializer assigns every field exactly once when the class is
 * first used. Writers such as the time-format and snack-bar requests read these fields directly,
 * so a read and a write meet only when both use the same field.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Set;

/**
 * Declared abstract and holding only static fields, so it is used through its constants and never
 * instantiated.
 */
public abstract class ExtraPrefKeys {
    public static final Preferences.Key<String> CHANGE_LOGO;
    public static final Preferences.Key<Boolean> COMPASS_STAMP_ENABLED;
    public static final Preferences.Key<Integer> COMPASS_STAMP_POSITION;
    /**
     * Sizes for the compass, logo and each text stamp are stored as Strings, while transparency
     * values are Integers, so a size must be written and read as text.
     */
    public static final Preferences.Key<String> COMPASS_STAMP_SIZE;
    public static final Preferences.Key<Integer> COMPASS_STAMP_TRANSPARENCY;
    /**
     * Despite its name this key is typed String, and SaveCustomTimeFormatSet writes a single
     * String under it.
     */
    public static final Preferences.Key<String> CUSTOM_TIME_FORMAT_SET;
    public static final Preferences.Key<Boolean> DONT_SHOW_AGAIN;
    public static final Preferences.Key<Boolean> GEO_COORDINATE_STAMP_ENABLED;
    public static final Preferences.Key<Integer> LOCATION_BACKGROUND_COLOR;
    public static final Preferences.Key<Integer> LOCATION_COLOR;
    public static final Preferences.Key<String> LOCATION_FONT_FORMAT;
    public static final Preferences.Key<String> LOCATION_FONT_SIZE;
    public static final Preferences.Key<Integer> LOCATION_FONT_STYLE;
    public static final Preferences.Key<Integer> LOCATION_POSITION;
    public static final Preferences.Key<Integer> LOCATION_SHADOW_COLOR;
    public static final Preferences.Key<String> LOCATION_STAMP;
    public static final Preferences.Key<Integer> LOCATION_TRANSPARENCY;
    public static final Preferences.Key<String> LOGO_SIZE;
    public static final Preferences.Key<Integer> LOGO_TRANSPARENCY;
    /**
     * The only collection-typed key here; it holds a Set of Strings, so duplicates collapse into
     * one entry.
     */
    public static final Preferences.Key<Set<String>> SELECTED_FONTS;
    public static final Preferences.Key<Boolean> SHOW_EDIT_STAMP_SNACK_BAR;
    public static final Preferences.Key<String> SIGNATURE;
    public static final Preferences.Key<Integer> SIGNATURE_BACKGROUND_COLOR;
    public static final Preferences.Key<Integer> SIGNATURE_COLOR;
    public static final Preferences.Key<String> SIGNATURE_FONT_FORMAT;
    public static final Preferences.Key<String> SIGNATURE_FONT_SIZE;
    public static final Preferences.Key<Integer> SIGNATURE_FONT_STYLE;
    public static final Preferences.Key<Integer> SIGNATURE_LOGO_POSITION;
    public static final Preferences.Key<Integer> SIGNATURE_POSITION;
    public static final Preferences.Key<Integer> SIGNATURE_SHADOW_COLOR;
    public static final Preferences.Key<Integer> SIGNATURE_TRANSPARENCY;
    public static final Preferences.Key<Boolean> SWITCH_LOCATION_STAMP;
    public static final Preferences.Key<Boolean> SWITCH_SIGNATURE_LOGO;
    public static final Preferences.Key<Boolean> SWITCH_SIGNATURE_STAMP;
    public static final Preferences.Key<Boolean> SWITCH_TIME_STAMP;
    public static final Preferences.Key<String> TIME_FORMAT;
    public static final Preferences.Key<Integer> TIME_STAMP_BACKGROUND_COLOR;
    public static final Preferences.Key<Integer> TIME_STAMP_COLOR;
    public static final Preferences.Key<String> TIME_STAMP_FONT_FORMAT;
    public static final Preferences.Key<String> TIME_STAMP_FONT_SIZE;
    public static final Preferences.Key<Integer> TIME_STAMP_FONT_STYLE;
    public static final Preferences.Key<Integer> TIME_STAMP_POSITION;
    public static final Preferences.Key<Integer> TIME_STAMP_SHADOW_COLOR;
    public static final Preferences.Key<Integer> TIME_STAMP_TRANSPARENCY;

    static {
        // Stored names are the on-disk identity of each setting: renaming a string here makes
        // later reads miss values saved under the old name, while the Java field name can change
        // freely.
        SWITCH_TIME_STAMP = new Preferences.Key<>("switch_time_stamp");
        TIME_FORMAT = new Preferences.Key<>("time_format");
        TIME_STAMP_FONT_FORMAT = new Preferences.Key<>("time_stamp_font_format");
        TIME_STAMP_FONT_SIZE = new Preferences.Key<>("time_stamp_font_size");
        // These keys come from PreferencesKeys.intKey, while others call the constructor directly. Keep each key
        // on the path it already uses, because every read and write of that name shares this one
        // field.
        TIME_STAMP_COLOR = PreferencesKeys.intKey("time_stamp_stamp_color");
        // Stored names do not follow the field names; for example, TIME_STAMP_POSITION is saved as
        // time_stamp_stamp_position, so search by the string when tracing a setting.
        TIME_STAMP_POSITION = PreferencesKeys.intKey("time_stamp_stamp_position");
        // Some names carry a pref_ prefix and others do not; the prefix is part of the stored name
        // and must be kept as it is.
        TIME_STAMP_TRANSPARENCY = PreferencesKeys.intKey("pref_time_stamp_transparency");
        TIME_STAMP_SHADOW_COLOR = PreferencesKeys.intKey("pref_time_stamp_shadow_color");
        TIME_STAMP_FONT_STYLE = PreferencesKeys.intKey("pref_font_style_for_time_stamp");
        CUSTOM_TIME_FORMAT_SET = new Preferences.Key<>("pref_custom_time_format_set");
        TIME_STAMP_BACKGROUND_COLOR = PreferencesKeys.intKey("pref_time_stamp_background_color");
        SWITCH_SIGNATURE_STAMP = new Preferences.Key<>("switch_signature_stamp");
        SIGNATURE = new Preferences.Key<>("signature");
        SIGNATURE_FONT_FORMAT = new Preferences.Key<>("signature_font_format");
        SIGNATURE_FONT_SIZE = new Preferences.Key<>("signature_font_size");
        SIGNATURE_COLOR = PreferencesKeys.intKey("signature_stamp_color");
        SIGNATURE_POSITION = PreferencesKeys.intKey("signature_stamp_position");
        SIGNATURE_TRANSPARENCY = PreferencesKeys.intKey("pref_signature_stamp_transparency");
        SIGNATURE_SHADOW_COLOR = PreferencesKeys.intKey("pref_signature_stamp_shadow_color");
        SIGNATURE_FONT_STYLE = PreferencesKeys.intKey("pref_font_style_for_signature_stamp");
        SIGNATURE_BACKGROUND_COLOR = PreferencesKeys.intKey("pref_signature_stamp_background_color");
        SWITCH_LOCATION_STAMP = new Preferences.Key<>("switch_location_stamp");
        // This switch sits beside SWITCH_LOCATION_STAMP but is a separate Boolean entry, so the
        // two can be set independently.
        GEO_COORDINATE_STAMP_ENABLED = new Preferences.Key<>("pref_geo_coordinate_stamp_enabled");
        LOCATION_STAMP = new Preferences.Key<>("location_stamp");
        LOCATION_FONT_FORMAT = new Preferences.Key<>("location_font_format");
        LOCATION_FONT_SIZE = new Preferences.Key<>("location_font_size");
        LOCATION_COLOR = PreferencesKeys.intKey("location_stamp_color");
        LOCATION_POSITION = PreferencesKeys.intKey("location_stamp_position");
        LOCATION_TRANSPARENCY = PreferencesKeys.intKey("pref_location_stamp_transparency");
        LOCATION_SHADOW_COLOR = PreferencesKeys.intKey("pref_location_stamp_shadow_color");
        LOCATION_FONT_STYLE = PreferencesKeys.intKey("pref_font_style_for_location_stamp");
        LOCATION_BACKGROUND_COLOR = PreferencesKeys.intKey("pref_location_stamp_background_color");
        SWITCH_SIGNATURE_LOGO = new Preferences.Key<>("switch_signature_logo");
        CHANGE_LOGO = new Preferences.Key<>("change_logo");
        // The logo's position key is named after the signature, unlike LOGO_SIZE and
        // LOGO_TRANSPARENCY, which carry no signature prefix.
        SIGNATURE_LOGO_POSITION = PreferencesKeys.intKey("pref_signature_logo_position");
        LOGO_SIZE = new Preferences.Key<>("pref_logo_size");
        LOGO_TRANSPARENCY = PreferencesKeys.intKey("pref_logo_transparency");
        // The compass group keeps its on/off flag, position, size and transparency under its own
        // names and shares none with the text stamps.
        COMPASS_STAMP_ENABLED = new Preferences.Key<>("pref_is_enable_compass_stamp");
        COMPASS_STAMP_POSITION = PreferencesKeys.intKey("pref_compass_stamp_position");
        COMPASS_STAMP_SIZE = new Preferences.Key<>("pref_compass_stamp_size");
        COMPASS_STAMP_TRANSPARENCY = PreferencesKeys.intKey("pref_compass_stamp_transparency");
        // SaveSnackBarDismissed writes false here, so once it has run this flag reads false until
        // something writes it again.
        SHOW_EDIT_STAMP_SNACK_BAR = new Preferences.Key<>("pref_show_edit_stamp_value_snack_bar");
        DONT_SHOW_AGAIN = new Preferences.Key<>("dont_show_again");
        // Any two keys with the same name string and type would address one stored entry; every
        // name in this block is distinct.
        SELECTED_FONTS = new Preferences.Key<>("pref_selected_fonts");
    }
}
