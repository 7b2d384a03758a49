package com.map.timestampcamera.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.camera.CameraFragment
import com.map.timestampcamera.R
import java.util.ArrayDeque

/** The settings screen: hosts the camera and app settings page (CameraFragment). */
class SettingsActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val classMarker = 0

        @JvmField
        val companionMarker = 0
    }

    /** Image URIs waiting for the storage permission before they are saved (SettingsCallbacks). */
    @JvmField
    val pendingUris = ArrayDeque<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.settings_container, CameraFragment()).commit()
        }
    }
}
