package com.map.timestampcamera.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer that shows the stamps over the camera preview and over a photo being stamped. */
class DrawStampLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        @JvmField
        val companionMarker = 0
    }
}
