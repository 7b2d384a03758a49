package com.map.timestampcamera.pojo

import android.graphics.Typeface

/** A font of the pickers: its file or family name, its typeface once loaded, and whether the user added it. */
data class Font(val name: String, var typeface: Typeface?, var isSelected: Boolean)
