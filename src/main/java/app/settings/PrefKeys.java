/*
 * Holds the DataStore preference keys for the settings code as static constants. The class is
 * abstract and has no other members, so it serves only as a shared namespace. Each key pairs a
 * stored name string with a value type: String, Boolean or Integer. Every Integer key is made with
 * PreferencesKeys.intKey, while the String and Boolean keys call the Preferences.Key constructor
 * directly.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PrefKeys {
    /**
     * The string argument is the name stored on disk. Changing it leaves values saved under the
     * old name unread, while the Java field name can be renamed freely.
     */
    public static final Preferences.Key<String> backCameraResolutions = new Preferences.Key<>("pref_resolutions_back_camera");
    public static final Preferences.Key<String> frontCameraResolutions = new Preferences.Key<>("pref_resolutions_front_camera");
    public static final Preferences.Key<String> storagePath = new Preferences.Key<>("pref_storage_path");
    public static final Preferences.Key<Boolean> reviewPhoto = new Preferences.Key<>("pref_review_photo");
    /**
     * Keys made with PreferencesKeys.intKey are the ones saved with Integer values below; keep the value type each
     * key was written with.
     */
    public static final Preferences.Key<Integer> theme = PreferencesKeys.intKey("pref_theme");
    public static final Preferences.Key<Boolean> hideStamps = new Preferences.Key<>("pref_hide_stamps");
    public static final Preferences.Key<Boolean> cameraSound = new Preferences.Key<>("pref_camera_sound");
    public static final Preferences.Key<Boolean> snapShotOption = new Preferences.Key<>("pref_snap_shot_option");
    public static final Preferences.Key<Integer> volumeButtonFunction = PreferencesKeys.intKey("pref_volume_button_function");
    public static final Preferences.Key<Integer> touchCameraFunction = PreferencesKeys.intKey("pref_touch_camera_function");
    public static final Preferences.Key<Boolean> recordAudio = new Preferences.Key<>("pref_record_audio");
    public static final Preferences.Key<Boolean> frontCameraMirror = new Preferences.Key<>("pref_front_camera_mirror");
    /**
     * Video resolutions are kept apart from the photo resolution keys above, with one key per
     * camera facing.
     */
    public static final Preferences.Key<String> videoBackCameraResolutions = new Preferences.Key<>("pref_video_resolutions_back_camera");
    public static final Preferences.Key<String> videoFrontCameraResolutions = new Preferences.Key<>("pref_video_resolutions_front_camera");
    /**
     * These four supported-resolution keys use the prefix prefs_ instead of pref_, so keep each
     * string exactly as written when editing.
     */
    public static final Preferences.Key<String> supportedBackCameraResolutions = new Preferences.Key<>("prefs_supported_back_camera_resolutions");
    public static final Preferences.Key<String> supportedFrontCameraResolutions = new Preferences.Key<>("prefs_supported_front_camera_resolutions");
    public static final Preferences.Key<Boolean> migrationVersionCode24 = new Preferences.Key<>("pref_perform_migration_version_code_24");
    /**
     * This Integer key sits among the Boolean and String keys. Like every Integer key here it
     * comes from intKey, so the stored value must be an Integer.
     */
    public static final Preferences.Key<Integer> flashStatus = PreferencesKeys.intKey("pref_flash_status");
    public static final Preferences.Key<String> supportedVideoFrontCameraResolutions = new Preferences.Key<>("prefs_supported_video_front_camera_resolutions");
    public static final Preferences.Key<String> supportedVideoBackCameraResolutions = new Preferences.Key<>("prefs_supported_video_back_camera_resolutions");
    public static final Preferences.Key<Boolean> appLanguageSelectedShown = new Preferences.Key<>("pref_app_language_selected_shown");
    public static final Preferences.Key<Integer> imageQuality = PreferencesKeys.intKey("pref_image_quality");
    public static final Preferences.Key<Boolean> enableVoiceCommand = new Preferences.Key<>("pref_enable_voice_command");
    public static final Preferences.Key<String> voiceCommand = new Preferences.Key<>("pref_voice_command");
    public static final Preferences.Key<Integer> gridOption = PreferencesKeys.intKey("pref_grid_option");
    /**
     * The next three Boolean keys share the pref_is_ prefix in their stored names, which the field
     * names drop.
     */
    public static final Preferences.Key<Boolean> showAddStampOnDocumentConfirmation = new Preferences.Key<>("pref_is_show_add_stamp_on_document_confirmation");
    public static final Preferences.Key<Boolean> showStampAddedOnDocumentAlert = new Preferences.Key<>("pref_is_show_stamp_added_on_document_alert");
    public static final Preferences.Key<Boolean> addStampOnScannedImages = new Preferences.Key<>("pref_is_add_stamp_on_scanned_images");
    public static final Preferences.Key<Integer> scannedDocumentSaveFormat = PreferencesKeys.intKey("pref_scanned_document_save_format");
    /**
     * This is a separate entry from storagePath above, so writing one leaves the other unchanged.
     */
    public static final Preferences.Key<String> storagePathWithoutStamp = new Preferences.Key<>("pref_storage_path_without_stamp");
    public static final Preferences.Key<Boolean> shouldSavePhotoWithoutStamp = new Preferences.Key<>("pref_should_save_photo_without_stamp");
}
