package com.map.timestampcamera.pojo

import android.graphics.Typeface

/**
 * A font of the pickers: its file or family name, its typeface once loaded, and whether the user
 * added it (the stamp font picker's name; AddFontFormatActivity's list calls it isSelected, the
 * picker's rows isPremium).
 */
data class Font(val name: String, var typeface: Typeface?, var isDownloadable: Boolean) {
    /**
     * isSelected, isPremium and isDownloadable are one flag: setting any one sets all three.
     */
    var isSelected: Boolean
        get() = isDownloadable
        set(value) {
            isDownloadable = value
        }

    fun isPremium() = isDownloadable
}
