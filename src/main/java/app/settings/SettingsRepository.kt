/*
 * Reads and writes app preferences in a DataStore. Each getter takes one snapshot of the store's
 * data and falls back to a fixed default when its key is unset. Camera resolutions are kept as
 * JSON strings: a chosen size is one PictureSize object, and the supported sizes are a JSON array
 * of PictureSize. syncPictureSizes rewrites older stored Size JSON into that form once, guarded by
 * a migration flag. The has* checks only test that a string is stored, and the get*Resolution
 * methods parse it back with Gson.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.settings.MediaStoreUtils
import com.map.timestampcamera.ApplicationClass.AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.map.timestampcamera.pojo.PictureSize
import com.otaliastudios.cameraview.size.Size
import kotlinx.coroutines.flow.first

/**
 * The property is recomputed on every access, so each read or edit below asks
 * PermissionResultHandler for the store of the given context.
 */
private val Context.store get() = PermissionResultHandler.getDataStore(this)

class SettingsRepository(val context: Context) {

    // The no-argument form takes its context from AppContext.get().
    constructor() : this(AppContext.get())

    // data.first() suspends until the store emits its current snapshot and then stops collecting,
    // so each call sees the latest values; a missing key gives true.
    suspend fun isFrontCameraMirrorEnabled(): Boolean = context.store.data.first()[PrefKeys.frontCameraMirror] ?: true

    // Only tests that a non-empty string is stored; it does not check that the JSON parses to a
    // size.
    suspend fun hasFrontCameraResolution(): Boolean = context.store.data.first()[PrefKeys.frontCameraResolutions].orEmpty().isNotEmpty()

    suspend fun isReviewPhotoEnabled(): Boolean = context.store.data.first()[PrefKeys.reviewPhoto] ?: false

    suspend fun shouldShowAddStampOnDocumentConfirmation(): Boolean = context.store.data.first()[PrefKeys.showAddStampOnDocumentConfirmation] ?: true

    suspend fun shouldShowStampAddedOnDocumentAlert(): Boolean = context.store.data.first()[PrefKeys.showStampAddedOnDocumentAlert] ?: true

    suspend fun hasVideoBackCameraResolution(): Boolean = context.store.data.first()[PrefKeys.videoBackCameraResolutions].orEmpty().isNotEmpty()

    suspend fun hasVideoFrontCameraResolution(): Boolean = context.store.data.first()[PrefKeys.videoFrontCameraResolutions].orEmpty().isNotEmpty()

    // Converts the stored Size JSON values to the PictureSize format, once.
    suspend fun syncPictureSizes() {
        val pref = context.store.data.first()
        // Once the flag is stored as true, later calls return here without touching any resolution
        // key.
        if (pref[PrefKeys.migrationVersionCode24] ?: false) return
        context.store.edit {
            it[PrefKeys.migrationVersionCode24] = true
        }
        // Parses the stored supported list as Size objects and saves it through
        // saveSupportedBackCameraResolutions, which maps each entry through PictureSize.fromSize.
        // An empty stored string or a null parse leaves the key as it was.
        getSupportedBackCameraResolutions().let {
            if (it.isNotEmpty()) {
                Gson().fromJson<ArrayList<Size>?>(it, object : TypeToken<ArrayList<Size?>?>() {}.getType())?.let { it1 ->
                    saveSupportedBackCameraResolutions(it1)
                }
            }
        }
        getSupportedFrontCameraResolutions().let {
            if (it.isNotEmpty()) {
                Gson().fromJson<ArrayList<Size>?>(it, object : TypeToken<ArrayList<Size?>?>() {}.getType())?.let { it1 ->
                    saveSupportedFrontCameraResolutions(it1)
                }
            }
        }
        // Takes a new snapshot because the edits above changed the store. Gson.fromJson returns
        // null for a missing (null) string, which skips the rewrite.
        val prefs = context.store.data.first()
        val storedFrontSize = Gson().fromJson(prefs[PrefKeys.frontCameraResolutions], Size::class.java)
        storedFrontSize?.let {
            saveFrontCameraResolution(PictureSize.fromSize(it))
        }
        // Same single-size conversion for the back camera, read from another fresh snapshot.
        val outputPrefs = context.store.data.first()
        val storedBackSize = Gson().fromJson(outputPrefs[PrefKeys.backCameraResolutions], Size::class.java)
        storedBackSize?.let {
            val defaultSize = PictureSize.fromSize(it)
            // Only backCameraResolutions is rewritten here; saveFrontCameraResolution would target
            // frontCameraResolutions instead.
            context.store.edit { editor ->
                editor[PrefKeys.backCameraResolutions] = Gson().toJson(defaultSize)
            }
        }
        context.store.edit {
            it[PrefKeys.migrationVersionCode24] = true
        }
    }

    suspend fun saveSupportedBackCameraResolutions(sizes: Collection<Size>?) {
        if (!sizes.isNullOrEmpty()) {
            // Each Size becomes a PictureSize before serialising, so the stored array holds
            // PictureSize JSON. A null or empty collection writes nothing and keeps the previous
            // list.
            val json = Gson().toJson(sizes.map { PictureSize.fromSize(it) })
            context.store.edit {
                it[PrefKeys.supportedBackCameraResolutions] = json
            }
        }
    }

    suspend fun saveFrontCameraResolution(size: PictureSize?) {
        // Gson serialises a null size as the text "null". After that, hasFrontCameraResolution
        // reports true while getFrontCameraResolution parses it back to null.
        val json = Gson().toJson(size)
        context.store.edit {
            it[PrefKeys.frontCameraResolutions] = json
        }
    }

    suspend fun saveSupportedFrontCameraResolutions(sizes: Collection<Size>?) {
        if (!sizes.isNullOrEmpty()) {
            // Same mapping as the back-camera list, written under the front-camera key; null or
            // empty input writes nothing.
            val json = Gson().toJson(sizes.map { PictureSize.fromSize(it) })
            context.store.edit {
                it[PrefKeys.supportedFrontCameraResolutions] = json
            }
        }
    }

    suspend fun shouldSavePhotoWithoutStamp(): Boolean = context.store.data.first()[PrefKeys.shouldSavePhotoWithoutStamp] ?: false

    suspend fun getBackCameraResolution(): PictureSize? {
        val prefs = context.store.data.first()
        val backSizeJson = prefs[PrefKeys.backCameraResolutions]
        // With no stored key, fromJson receives null and returns null, so callers must handle a
        // missing resolution.
        return Gson().fromJson(backSizeJson, PictureSize::class.java)
    }

    // Returns the raw JSON array text, or an empty string when nothing is stored; syncPictureSizes
    // relies on that empty string to skip conversion.
    suspend fun getSupportedBackCameraResolutions(): String = context.store.data.first()[PrefKeys.supportedBackCameraResolutions].orEmpty()
    suspend fun isCameraSoundEnabled(): Boolean = context.store.data.first()[PrefKeys.cameraSound] ?: true
    suspend fun getFlashStatus(): Int = context.store.data.first()[PrefKeys.flashStatus] ?: 2
    // Overwrites the stored value as given, with no range check; getFlashStatus returns 2 until
    // this is first called.
    suspend fun saveFlashStatus(flashStatus: Int) { context.store.edit { it[PrefKeys.flashStatus] = flashStatus } }

    suspend fun getFrontCameraResolution(): PictureSize? {
        val prefs = context.store.data.first()
        val frontSizeJson = prefs[PrefKeys.frontCameraResolutions]
        // A stored value that is not a JSON object of PictureSize's shape makes Gson throw here
        // rather than return null.
        return Gson().fromJson(frontSizeJson, PictureSize::class.java)
    }

    suspend fun getSupportedFrontCameraResolutions(): String = context.store.data.first()[PrefKeys.supportedFrontCameraResolutions].orEmpty()
    suspend fun getGridOption(): Int = context.store.data.first()[PrefKeys.gridOption] ?: 0
    suspend fun shouldHideStamps(): Boolean = context.store.data.first()[PrefKeys.hideStamps] ?: false
    suspend fun getImageQuality(): Int = context.store.data.first()[PrefKeys.imageQuality] ?: 90
    suspend fun isRecordAudioEnabled(): Boolean = context.store.data.first()[PrefKeys.recordAudio] ?: true
    suspend fun getScannedDocumentSaveFormat(): Int = context.store.data.first()[PrefKeys.scannedDocumentSaveFormat] ?: 0
    suspend fun getTheme(): Int = context.store.data.first()[PrefKeys.theme] ?: 0
    suspend fun isSnapShotOptionEnabled(): Boolean = context.store.data.first()[PrefKeys.snapShotOption] ?: true
    // When unset, the path comes from MediaStoreUtils on each call and is not written back to the
    // store.
    suspend fun getStoragePath(): String = context.store.data.first()[PrefKeys.storagePath] ?: MediaStoreUtils.getPhotoDirectory()
    suspend fun getStoragePathWithoutStamp(): String = context.store.data.first()[PrefKeys.storagePathWithoutStamp] ?: MediaStoreUtils.getCameraDirectory()
    suspend fun getTouchCameraFunction(): Int = context.store.data.first()[PrefKeys.touchCameraFunction] ?: 1

    // Video resolutions use their own keys, and syncPictureSizes never converts them.
    suspend fun getVideoBackCameraResolution(): PictureSize? {
        val prefs = context.store.data.first()
        val videoBackSizeJson = prefs[PrefKeys.videoBackCameraResolutions]
        return Gson().fromJson(videoBackSizeJson, PictureSize::class.java)
    }

    suspend fun getSupportedVideoBackCameraResolutions(): String = context.store.data.first()[PrefKeys.supportedVideoBackCameraResolutions].orEmpty()

    suspend fun getVideoFrontCameraResolution(): PictureSize? {
        val prefs = context.store.data.first()
        val videoFrontSizeJson = prefs[PrefKeys.videoFrontCameraResolutions]
        return Gson().fromJson(videoFrontSizeJson, PictureSize::class.java)
    }

    suspend fun getSupportedVideoFrontCameraResolutions(): String = context.store.data.first()[PrefKeys.supportedVideoFrontCameraResolutions].orEmpty()
    // Defaults to the text "Photo" when no command has been stored.
    suspend fun getVoiceCommand(): String = context.store.data.first()[PrefKeys.voiceCommand] ?: "Photo"
    suspend fun isVoiceCommandEnabled(): Boolean = context.store.data.first()[PrefKeys.enableVoiceCommand] ?: false
    suspend fun getVolumeButtonFunction(): Int = context.store.data.first()[PrefKeys.volumeButtonFunction] ?: 0
    suspend fun shouldAddStampOnScannedImages(): Boolean = context.store.data.first()[PrefKeys.addStampOnScannedImages] ?: false
    suspend fun isAppLanguageSelectedShown(): Boolean = context.store.data.first()[PrefKeys.appLanguageSelectedShown] ?: false

    // Like the other has* checks, this is true for any non-empty stored string, including "null".
    suspend fun hasBackCameraResolution(): Boolean = context.store.data.first()[PrefKeys.backCameraResolutions].orEmpty().isNotEmpty()
}
