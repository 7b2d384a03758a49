package com.map.timestampcamera.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.SettingsCallbacks
import app.camera.CameraFragment
import app.camera.SettingsFragment
import com.google.android.material.tabs.TabLayout
import com.map.timestampcamera.R
import java.util.ArrayDeque

/**
 * The settings screen: two tabs, the camera and app settings page (CameraFragment) and the stamp
 * settings page (SettingsFragment).
 */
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

    /** Asks for the storage permission; once granted, SettingsCallbacks saves the next pending image. */
    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), @Suppress("UNCHECKED_CAST") (SettingsCallbacks(this) as androidx.activity.result.ActivityResultCallback<Boolean>))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.settings_container, CameraFragment())
                .add(R.id.stamp_settings_container, SettingsFragment())
                .commit()
        }
        val pages = listOf(findViewById<View>(R.id.settings_container), findViewById<View>(R.id.stamp_settings_container))
        val tabs = findViewById<TabLayout>(R.id.settings_tabs)
        tabs.addTab(tabs.newTab().setText(R.string.settings_tab_camera))
        tabs.addTab(tabs.newTab().setText(R.string.settings_tab_stamps))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                pages.forEachIndexed { index, page -> page.visibility = if (index == tab.position) View.VISIBLE else View.GONE }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
