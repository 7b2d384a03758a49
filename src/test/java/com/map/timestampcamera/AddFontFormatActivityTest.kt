/*
 * Drives the font picker screen. It waits for the first page of families, taps one, saves with the
 * done action, reopens the screen to find that font listed first and checked, then scrolls to the
 * load-more row so the next page is appended. The second test uses reflection to replace the
 * provider class's static family map with one lacking a single family, and checks that the page
 * still shows. Loading runs off the main thread, so waitUntil idles the main looper in 20 ms steps
 * for up to 20 seconds.
 */
package com.map.timestampcamera

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.map.timestampcamera.activities.AddFontFormatActivity
import com.google.android.gms.fonts.GoogleFontsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

        // Row 0 is laid out by now, because waitUntil required childCount > 0. Its name is kept to
        // compare after reopening.
        val row = list.getChildAt(0)
        val picked = row.findViewById<TextView>(R.id.tv_font_name).text.toString()
        // A real down/up touch at the row's centre, so the list handles it as a user's tap.
        tap(list, row.left + row.width / 2f, row.top + row.height / 2f)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar title counts the picked fonts: one after this tap.
        assertEquals(activity.getString(R.string.font_selected, 1), toolbar.title)

        // The done item saves the pick and finishes the activity. That does not happen at once, so
        // the test waits for isFinishing.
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
        // 74 is the first page's 50 families plus the next page's 24, with no load-more row left.
        waitUntil { list2.adapter?.itemCount == 74 }
    }

    @Test
    fun aPageWhoseLastFamilyTheProviderCannotServeIsStillShown() {
        // The provider serves every family but the first page's last one.
        val app = RuntimeEnvironment.getApplication()
        // families is a static field, so set(null, …) replaces the map the provider uses. The
        // static families(Context) method, invoked with a null receiver, returns the full map that
        // is trimmed below.
        val families = GoogleFontsProvider::class.java.getDeclaredField("families").apply { isAccessible = true }
        val served = GoogleFontsProvider::class.java.getDeclaredMethod("families", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app) as Map<*, *>
        // Index 49 of family_names is the last of the first page's 50 families; that family's key
        // is removed from the map.
        families.set(null, served - app.resources.getStringArray(R.array.family_names)[49])
        try {
            val activity = Robolectric.buildActivity(AddFontFormatActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rv_fonts)
            // The other 49 families, then the load-more row; the progress bar is gone.
            waitUntil { list.adapter?.itemCount == 50 }
            assertFalse(activity.findViewById<View>(R.id.progress_bar).isShown)
        } finally {
            // Resets the static field to null in finally, so later tests do not see the trimmed
            // map even if an assertion failed.
            families.set(null, null)
        }
    }

    /**
     * Dispatches ACTION_DOWN, then ACTION_UP 50 ms later at the same point. It then idles the main
     * looper so the click callbacks posted by the list run before the caller checks anything.
     */
    private fun tap(view: RecyclerView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its frames) until [done], while the store and font threads work. */
    private fun waitUntil(done: () -> Boolean) {
        // After 20 seconds, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the main looper's clock on by 20 ms, running due frames and posted
            // work. The sleep gives the other threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
