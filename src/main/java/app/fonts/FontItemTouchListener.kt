package app.fonts

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns touches on the rows of the font list into [FontItemListener] calls: a tap toggles the row's
 * font, a long press reports the row. A tap is taken here, so the row's own views don't get it too.
 */
class FontItemTouchListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val listener: FontItemListener
) : RecyclerView.OnItemTouchListener {

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector report the tap's up event, which is the only event
            // intercepted below.
            override fun onSingleTapUp(e: MotionEvent) = true

            override fun onLongPress(e: MotionEvent) {
                recyclerView.findChildViewUnder(e.x, e.y)?.let { listener.onLongClick(it) }
            }
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y) ?: return false
        // Down, move and long-press events return false here, so they reach the row. Only a
        // finished tap is taken.
        if (!gestureDetector.onTouchEvent(e)) return false
        val position = rv.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return false
        listener.toggleFontSelection(child, position)
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
