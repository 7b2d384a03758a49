package com.map.timestampcamera

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.map.timestampcamera.activities.AddFontFormatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddFontFormatActivityTest {

    @Test
    fun picksAFontFromTheFirstPageAndSavesIt() {
        val activity = Robolectric.buildActivity(AddFontFormatActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_fonts)
        // The first page: 50 families from the provider stand-in, then the load-more row.
        waitUntil { list.adapter?.itemCount == 51 && list.childCount > 0 }

        val row = list.getChildAt(0)
        val picked = row.findViewById<TextView>(R.id.tv_font_name).text.toString()
        tap(list, row.left + row.width / 2f, row.top + row.height / 2f)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.font_selected, 1), toolbar.title)

        shadowOf(activity).clickMenuItem(R.id.action_done)
        waitUntil { activity.isFinishing }

        // Opened again, the saved font is listed first and checked.
        val again = Robolectric.buildActivity(AddFontFormatActivity::class.java).setup().get()
        val list2 = again.findViewById<RecyclerView>(R.id.rv_fonts)
        waitUntil { list2.adapter?.itemCount == 51 && list2.childCount > 0 }
        val first = list2.getChildAt(0)
        assertEquals(picked, first.findViewById<TextView>(R.id.tv_font_name).text.toString())
        assertTrue(first.findViewById<CheckBox>(R.id.cb_font).isChecked)
        assertEquals(
            again.getString(R.string.font_selected, 1),
            again.findViewById<Toolbar>(R.id.toolbar).title
        )

        // Scrolled to the load-more row, the list takes the next page: all 74 families, no more row.
        list2.scrollToPosition(50)
        waitUntil { list2.adapter?.itemCount == 74 }
    }

    private fun tap(view: RecyclerView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its frames) until [done], while the store and font threads work. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
