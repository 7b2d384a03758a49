package com.map.timestampcamera.pojo

import android.net.Uri

/** The result of stamping and saving a photo. */
sealed class SaveImageStatus {
    /**
     * Failures carry no data, so each is one shared object and is matched by identity.
     */
    object FailedWithUnKnownReason : SaveImageStatus()
    object FailedWithBaseImageNull : SaveImageStatus()
    object FailedWithFileNotCreated : SaveImageStatus()

    /** Saved at [uri]; [folderChanged] when the save folder setting changed while saving. */
    data class Success(val uri: Uri?, val folderChanged: Boolean) : SaveImageStatus()
}
