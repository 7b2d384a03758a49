/*
 * Extends ViewPager only to guard touch interception, so an IllegalArgumentException from the base
 * class ends the call early instead of propagating, while all other behaviour is inherited.
 */
package com.map.timestampcamera.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    interface ScrollListener {
        fun onScrolled(state: Int, position: Int)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Assigned only when the super call returns normally.
        val value: Boolean
        try {
            value = super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // The pager can throw on some touch sequences; treat those as not intercepted.
            return false
        }
        return value
    }

}
