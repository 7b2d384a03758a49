package app.settings;

import app.compat.V5_2;

/**
 * Holds every stamp preference key. All fields are final, so each is assigned exactly once, in the
 * static block below.
 */
public abstract class ExtraPrefKeys {
    public static final i0.f_2 CHANGE_LOGO;
    public static final i0.f_2 COMPASS_STAMP_ENABLED;
    public static final i0.f_2 COMPASS_STAMP_POSITION;
    public static final i0.f_2 COMPASS_STAMP_SIZE;
    public static final i0.f_2 COMPASS_STAMP_TRANSPARENCY;
    public static final i0.f_2 CUSTOM_TIME_FORMAT_SET;
    public static final i0.f_2 DONT_SHOW_AGAIN;
    public static final i0.f_2 GEO_COORDINATE_STAMP_ENABLED;
    public static final i0.f_2 LOCATION_BACKGROUND_COLOR;
    public static final i0.f_2 LOCATION_COLOR;
    public static final i0.f_2 LOCATION_FONT_FORMAT;
    public static final i0.f_2 LOCATION_FONT_SIZE;
    public static final i0.f_2 LOCATION_FONT_STYLE;
    public static final i0.f_2 LOCATION_POSITION;
    public static final i0.f_2 LOCATION_SHADOW_COLOR;
    public static final i0.f_2 LOCATION_STAMP;
    public static final i0.f_2 LOCATION_TRANSPARENCY;
    public static final i0.f_2 LOGO_SIZE;
    public static final i0.f_2 LOGO_TRANSPARENCY;
    public static final i0.f_2 SELECTED_FONTS;
    public static final i0.f_2 SHOW_EDIT_STAMP_SNACK_BAR;
    public static final i0.f_2 SIGNATURE;
    public static final i0.f_2 SIGNATURE_BACKGROUND_COLOR;
    public static final i0.f_2 SIGNATURE_COLOR;
    public static final i0.f_2 SIGNATURE_FONT_FORMAT;
    public static final i0.f_2 SIGNATURE_FONT_SIZE;
    public static final i0.f_2 SIGNATURE_FONT_STYLE;
    public static final i0.f_2 SIGNATURE_LOGO_POSITION;
    public static final i0.f_2 SIGNATURE_POSITION;
    public static final i0.f_2 SIGNATURE_SHADOW_COLOR;
    public static final i0.f_2 SIGNATURE_TRANSPARENCY;
    public static final i0.f_2 SWITCH_LOCATION_STAMP;
    public static final i0.f_2 SWITCH_SIGNATURE_LOGO;
    public static final i0.f_2 SWITCH_SIGNATURE_STAMP;
    public static final i0.f_2 SWITCH_TIME_STAMP;
    public static final i0.f_2 TIME_FORMAT;
    public static final i0.f_2 TIME_STAMP_BACKGROUND_COLOR;
    public static final i0.f_2 TIME_STAMP_COLOR;
    public static final i0.f_2 TIME_STAMP_FONT_FORMAT;
    public static final i0.f_2 TIME_STAMP_FONT_SIZE;
    public static final i0.f_2 TIME_STAMP_FONT_STYLE;
    public static final i0.f_2 TIME_STAMP_POSITION;
    public static final i0.f_2 TIME_STAMP_SHADOW_COLOR;
    public static final i0.f_2 TIME_STAMP_TRANSPARENCY;

    static {
        // The string given to each key is its stored name. Changing one makes reads and writes use
        // a different name, so values saved under the old name stop being found through that
        // field.
        SWITCH_TIME_STAMP = new i0.f_2("switch_time_stamp");
        TIME_FORMAT = new i0.f_2("time_format");
        TIME_STAMP_FONT_FORMAT = new i0.f_2("time_stamp_font_format");
        TIME_STAMP_FONT_SIZE = new i0.f_2("time_stamp_font_size");
        // These keys come from V5_2.a, while others call the constructor directly. Keep each key
        // on the path it already uses, because every read and write of that name shares this one
        // field.
        TIME_STAMP_COLOR = V5_2.a("time_stamp_stamp_color");
        TIME_STAMP_POSITION = V5_2.a("time_stamp_stamp_position");
        // Prefixes vary: some names start with pref_ and others do not. Only the exact string
        // counts, not the field name beside it.
        TIME_STAMP_TRANSPARENCY = V5_2.a("pref_time_stamp_transparency");
        TIME_STAMP_SHADOW_COLOR = V5_2.a("pref_time_stamp_shadow_color");
        TIME_STAMP_FONT_STYLE = V5_2.a("pref_font_style_for_time_stamp");
        CUSTOM_TIME_FORMAT_SET = new i0.f_2("pref_custom_time_format_set");
        TIME_STAMP_BACKGROUND_COLOR = V5_2.a("pref_time_stamp_background_color");
        SWITCH_SIGNATURE_STAMP = new i0.f_2("switch_signature_stamp");
        SIGNATURE = new i0.f_2("signature");
        SIGNATURE_FONT_FORMAT = new i0.f_2("signature_font_format");
        SIGNATURE_FONT_SIZE = new i0.f_2("signature_font_size");
        // Names such as signature_stamp_color repeat words from the field name differently. Copy
        // them character for character when adding a matching key.
        SIGNATURE_COLOR = V5_2.a("signature_stamp_color");
        SIGNATURE_POSITION = V5_2.a("signature_stamp_position");
        SIGNATURE_TRANSPARENCY = V5_2.a("pref_signature_stamp_transparency");
        SIGNATURE_SHADOW_COLOR = V5_2.a("pref_signature_stamp_shadow_color");
        SIGNATURE_FONT_STYLE = V5_2.a("pref_font_style_for_signature_stamp");
        SIGNATURE_BACKGROUND_COLOR = V5_2.a("pref_signature_stamp_background_color");
        SWITCH_LOCATION_STAMP = new i0.f_2("switch_location_stamp");
        GEO_COORDINATE_STAMP_ENABLED = new i0.f_2("pref_geo_coordinate_stamp_enabled");
        LOCATION_STAMP = new i0.f_2("location_stamp");
        LOCATION_FONT_FORMAT = new i0.f_2("location_font_format");
        LOCATION_FONT_SIZE = new i0.f_2("location_font_size");
        LOCATION_COLOR = V5_2.a("location_stamp_color");
        LOCATION_POSITION = V5_2.a("location_stamp_position");
        LOCATION_TRANSPARENCY = V5_2.a("pref_location_stamp_transparency");
        LOCATION_SHADOW_COLOR = V5_2.a("pref_location_stamp_shadow_color");
        LOCATION_FONT_STYLE = V5_2.a("pref_font_style_for_location_stamp");
        LOCATION_BACKGROUND_COLOR = V5_2.a("pref_location_stamp_background_color");
        SWITCH_SIGNATURE_LOGO = new i0.f_2("switch_signature_logo");
        CHANGE_LOGO = new i0.f_2("change_logo");
        SIGNATURE_LOGO_POSITION = V5_2.a("pref_signature_logo_position");
        LOGO_SIZE = new i0.f_2("pref_logo_size");
        LOGO_TRANSPARENCY = V5_2.a("pref_logo_transparency");
        // The stored name here is pref_is_enable_compass_stamp, unlike the field name. Search by
        // the string, not the field, when matching saved data.
        COMPASS_STAMP_ENABLED = new i0.f_2("pref_is_enable_compass_stamp");
        COMPASS_STAMP_POSITION = V5_2.a("pref_compass_stamp_position");
        COMPASS_STAMP_SIZE = new i0.f_2("pref_compass_stamp_size");
        COMPASS_STAMP_TRANSPARENCY = V5_2.a("pref_compass_stamp_transparency");
        SHOW_EDIT_STAMP_SNACK_BAR = new i0.f_2("pref_show_edit_stamp_value_snack_bar");
        DONT_SHOW_AGAIN = new i0.f_2("dont_show_again");
        SELECTED_FONTS = new i0.f_2("pref_selected_fonts");
    }
}
