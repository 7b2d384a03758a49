package com.map.timestampcamera.pojo

import android.net.Uri

/** The outcome of writing a photo or video: whether it was written, its Uri and its folder. */
data class SavedFile(val isCreated: Boolean, val uri: Uri?, val folder: String?)
