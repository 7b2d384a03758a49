package app.settings;

import a3.V5_2;
import i0.f_2;

/**
 * Preference keys. The strings are the stored names, so renaming one leaves values saved under the
 * old name unread.
 */
public abstract class PrefKeys {
    public static final f_2 backCameraResolutions = new f_2("pref_resolutions_back_camera");
    public static final f_2 frontCameraResolutions = new f_2("pref_resolutions_front_camera");
    public static final f_2 storagePath = new f_2("pref_storage_path");
    public static final f_2 reviewPhoto = new f_2("pref_review_photo");
    /**
     * Keys made with V5_2.a are the ones saved with Integer values below; keep the value type each
     * key was written with.
     */
    public static final f_2 theme = V5_2.a("pref_theme");
    public static final f_2 hideStamps = new f_2("pref_hide_stamps");
    public static final f_2 cameraSound = new f_2("pref_camera_sound");
    public static final f_2 snapShotOption = new f_2("pref_snap_shot_option");
    public static final f_2 volumeButtonFunction = V5_2.a("pref_volume_button_function");
    public static final f_2 touchCameraFunction = V5_2.a("pref_touch_camera_function");
    public static final f_2 recordAudio = new f_2("pref_record_audio");
    public static final f_2 frontCameraMirror = new f_2("pref_front_camera_mirror");
    public static final f_2 videoBackCameraResolutions = new f_2("pref_video_resolutions_back_camera");
    public static final f_2 videoFrontCameraResolutions = new f_2("pref_video_resolutions_front_camera");
    /**
     * These keys use the "prefs_" prefix, unlike the "pref_" ones; keep them exactly as they are
     * to match stored data.
     */
    public static final f_2 supportedBackCameraResolutions = new f_2("prefs_supported_back_camera_resolutions");
    public static final f_2 supportedFrontCameraResolutions = new f_2("prefs_supported_front_camera_resolutions");
    /**
     * Flag tied to a one-off migration step; changing the name would make it run again.
     */
    public static final f_2 migrationVersionCode24 = new f_2("pref_perform_migration_version_code_24");
    public static final f_2 flashStatus = V5_2.a("pref_flash_status");
    public static final f_2 supportedVideoFrontCameraResolutions = new f_2("prefs_supported_video_front_camera_resolutions");
    public static final f_2 supportedVideoBackCameraResolutions = new f_2("prefs_supported_video_back_camera_resolutions");
    public static final f_2 appLanguageSelectedShown = new f_2("pref_app_language_selected_shown");
    public static final f_2 imageQuality = V5_2.a("pref_image_quality");
    public static final f_2 enableVoiceCommand = new f_2("pref_enable_voice_command");
    public static final f_2 voiceCommand = new f_2("pref_voice_command");
    public static final f_2 gridOption = V5_2.a("pref_grid_option");
    public static final f_2 showAddStampOnDocumentConfirmation = new f_2("pref_is_show_add_stamp_on_document_confirmation");
    public static final f_2 showStampAddedOnDocumentAlert = new f_2("pref_is_show_stamp_added_on_document_alert");
    public static final f_2 addStampOnScannedImages = new f_2("pref_is_add_stamp_on_scanned_images");
    public static final f_2 scannedDocumentSaveFormat = V5_2.a("pref_scanned_document_save_format");
    public static final f_2 storagePathWithoutStamp = new f_2("pref_storage_path_without_stamp");
    public static final f_2 shouldSavePhotoWithoutStamp = new f_2("pref_should_save_photo_without_stamp");
}
