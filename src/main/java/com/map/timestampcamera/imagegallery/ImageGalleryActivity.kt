package com.map.timestampcamera.imagegallery

import androidx.appcompat.app.AppCompatActivity

/**
 * The gallery screen, opened with the Intent extra "extra_gallery_mode" (1 from the camera
 * screen's thumbnail). Only declared here; its screen comes with the gallery issue.
 */
class ImageGalleryActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val classMarker = 0
    }
}
