package com.map.timestampcamera.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.map.timestampcamera.pojo.Dimension
import com.map.timestampcamera.pojo.ImageStamp
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampBase
import com.map.timestampcamera.pojo.StampPosition
import app.stamps.DrawLayoutAction
import app.image.sizeInDp
import app.image.styledTypeface

/**
 * The layer that shows the stamps over the camera preview and over a photo being stamped. Each
 * enabled stamp is a child view in the column of its position (0 bottom right, 1 bottom centre,
 * 2 bottom left, 3 top right, 4 top centre, 5 top left, 6 centre) over the photo's area (the
 * whole layer when there is none), ordered by its relative position; an image stamp has its
 * chosen size. The compass, when shown, turns with [compassAzimuth]. A stamp dragged to its own place
 * on the photo ([StampBase.x], [StampBase.y]) is drawn there; with [onStampMoved] set, the stamps
 * can be dragged, and where one is let go goes to it.
 */
class DrawStampLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        @JvmField
        val companionMarker = 0

        /**
         * Indexed by a stamp's position (0 to 6, as in the class comment); the columns are built
         * in this same order.
         */
        private val GRAVITIES = intArrayOf(
            Gravity.BOTTOM or Gravity.END, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.START,
            Gravity.TOP or Gravity.END, Gravity.TOP or Gravity.CENTER_HORIZONTAL, Gravity.TOP or Gravity.START, Gravity.CENTER
        )

        /** Shows [text] as the location stamp's text. */
        @JvmStatic
        fun drawText(layout: DrawStampLayout, text: String) = layout.setStampText(3, text)

        /** Shows [text] as the date and time stamp's text (the clock's tick). */
        @JvmStatic
        fun updateText(layout: DrawStampLayout, text: String) = layout.setStampText(1, text)
    }

    /** The stamps shown, in the order given. */
    var items: List<StampBase> = emptyList()
        private set
    private var freeDrawing = false
    private var dimension: Dimension? = null
    /**
     * One column per gravity, all stacked over the same area. clipChildren is off so that a
     * rotated stamp is not cut at the column's edge.
     */
    private val columns = GRAVITIES.map { gravity ->
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setGravity(gravity)
            clipChildren = false
        }
    }
    /**
     * Keyed by stamp type, so a later stamp of the same type replaces an earlier one; setStampText
     * finds the view to update here.
     */
    private val stampViews = HashMap<Int, View>()
    /**
     * Stamps placed by x and y are children of this layout, not of a column, so removeAllViews on
     * the columns misses them; drawItems removes them from this list.
     */
    private val placedViews = ArrayList<View>()

    /** Gets a stamp's place in this layout, in pixels, when it is let go after a drag (AddStampActivity: StampActionHandler kind 0). */
    var onStampMoved: ((StampPosition) -> Unit)? = null
    private val compassView = CompassView(context)

    /** Degrees from north the camera faces; the compass needle turns the other way. */
    var compassAzimuth: Float = 0f
        set(value) {
            field = value
            compassView.invalidate()
        }

    /** Whether the compass stamp is shown (the compass stamp setting). */
    var isCompassShown: Boolean = false
        set(value) {
            field = value
            compassView.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        columns.forEach { addView(it) }
        compassView.visibility = View.GONE
        // A 72 dp square at the right edge, centred vertically; getCompassStampImage reads this
        // width.
        val size = dp(72f).toInt()
        addView(compassView, LayoutParams(size, size, Gravity.CENTER_VERTICAL or Gravity.END))
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /** Shows [list]; [dimension] is the area of the photo, [stampId] the stamp being edited. */
    fun setItems(list: List<StampBase>, freeDrawing: Boolean, dimension: Dimension?, stampId: Int, taskFactory: () -> Any?) {
        this.freeDrawing = freeDrawing
        DrawLayoutAction(this, list, dimension, stampId, taskFactory).invoke()
    }

    /** The Java callers' name of [setItems]. */
    fun drawStamps(list: List<StampBase>, freeDrawing: Boolean, dimension: Dimension?, stampId: Int, taskFactory: () -> Any?) =
        setItems(list, freeDrawing, dimension, stampId, taskFactory)

    fun drawItems(list: List<StampBase>, dimension: Dimension?, stampId: Int) {
        items = list
        this.dimension = dimension
        columns.forEach {
            it.removeAllViews()
            // Each column takes the photo's size and is moved to its top-left corner, so its
            // gravity aligns within the photo. With left 40 and width 1000, a column spans x 40 to
            // 1040. Without a dimension, it fills the layer at 0, 0.
            it.layoutParams = LayoutParams(dimension?.width?.toInt() ?: LayoutParams.MATCH_PARENT, dimension?.height?.toInt() ?: LayoutParams.MATCH_PARENT)
            it.translationX = dimension?.left ?: 0f
            it.translationY = dimension?.top ?: 0f
        }
        placedViews.forEach { removeView(it) }
        placedViews.clear()
        stampViews.clear()
        // Disabled stamps get no view. The sort is stable, so stamps with the same relative
        // position keep their list order, and a column stacks them top to bottom in that order.
        for (stamp in list.filter { it.isEnabled }.sortedBy { it.relativePosition }) {
            // Only Stamp and ImageStamp get a view; any other kind is skipped and gets no
            // stampViews entry.
            val view = when (stamp) {
                is Stamp -> TextView(context).apply {
                    text = stamp.text
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, stamp.textSize)
                    setTextColor(stamp.textColor)
                    setBackgroundColor(stamp.backgroundColor)
                    // A shadow colour of 0 means no shadow.
                    if (stamp.shadowColor != 0) setShadowLayer(2f, 1f, 1f, stamp.shadowColor)
                    typeface = stamp.styledTypeface(context)
                }
                is ImageStamp -> ImageView(context).apply { setImageBitmap(stamp.bitmap); scaleType = ImageView.ScaleType.FIT_XY }
                else -> continue
            }
            // A stamp wraps its text; an image stamp has its chosen size ("WIDTHxHEIGHT" in dp, as
            // the saved photo draws it: StampDrawing).
            val size = (stamp as? ImageStamp)?.sizeInDp().orEmpty()
            // Anything but exactly two numbers falls back to wrap content. For example, "120x80"
            // gives a 120 by 80 dp view.
            view.layoutParams = if (size.size == 2) LayoutParams(dp(size[0]).toInt(), dp(size[1]).toInt(), Gravity.TOP or Gravity.START)
                else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
            // Opacity is a percentage clamped to 0 to 100: 50 gives alpha 0.5, and 150 gives 1.
            view.alpha = stamp.opacity.coerceIn(0, 100) / 100f
            view.rotation = stamp.rotation.toFloat()
            val x = stamp.x
            val y = stamp.y
            // Placing by x and y needs both coordinates and a photo area. The offset is in dp from
            // the photo's top-left: x 10 with left 40 at density 2 gives 60 px.
            if (x != null && y != null && dimension != null) {
                view.translationX = dimension.left + dp(x.toFloat())
                view.translationY = dimension.top + dp(y.toFloat())
                addView(view)
                placedViews.add(view)
            } else {
                // Its margins, as the saved photo keeps them (DialogShower.computeStampPosition): at the
                // sides, and one between stamps, above it at the top and the centre, below it at the bottom.
                val spacingX = dp(stamp.spacingX.toFloat()).toInt()
                val spacingY = dp(stamp.spacingY.toFloat()).toInt()
                (view.layoutParams as LayoutParams).setMargins(spacingX, if (stamp.position >= 3) spacingY else 0, spacingX, if (stamp.position < 3) spacingY else 0)
                // An out-of-range position is clamped: -1 goes to column 0, and 9 goes to column
                // 6.
                columns[stamp.position.coerceIn(0, GRAVITIES.size - 1)].addView(view)
            }
            // Dragging is wired only if onStampMoved is set when the stamps are drawn; setting it
            // afterwards takes a redraw.
            onStampMoved?.let { view.setOnTouchListener(DragListener(stamp.id, it)) }
            stampViews[stamp.type] = view
        }
    }

    private fun setStampText(type: Int, text: String) {
        // items is rebuilt with the new text so that the getters below return what is shown.
        items = items.map { if (it.type == type && it is Stamp) it.withText(text) else it }
        (stampViews[type] as? TextView)?.text = text
    }

    /**
     * Empty when there is no stamp of this type or it is not a text Stamp.
     */
    private fun stampText(type: Int): String = (items.firstOrNull { it.type == type } as? Stamp)?.text ?: ""

    /** The date and time stamp's text as shown now. */
    fun getTimeStampText(): String = stampText(1)

    /** The location (address) stamp's text as shown now. */
    fun getLocationStampText(): String = stampText(3)

    /** The signature (custom text) stamp's text. */
    fun getSignatureStampText(): String = stampText(2)

    /** The compass as shown now, drawn into a bitmap, or null when it is not shown. */
    fun getCompassStampImage(): Bitmap? {
        if (!isCompassShown) return null
        // The bitmap takes the layout width set in init, so it has the compass's size even before
        // the view is laid out.
        val size = compassView.layoutParams.width
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        compassView.drawCompass(Canvas(bitmap), size.toFloat())
        return bitmap
    }

    /** Moves a stamp with the finger; when it is let go, reports its top-left corner in this layout. */
    private inner class DragListener(private val id: Int, private val moved: (StampPosition) -> Unit) : OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Screen coordinates are used because the view moves under the finger;
                    // view-relative ones would shift with every move.
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    view.translationX += event.rawX - lastX
                    view.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    // view.x includes the drag translation. Adding each parent's x and y, column
                    // translation included, up to this layout gives the corner in this layout's
                    // coordinates. The view must sit inside this layout.
                    var x = view.x
                    var y = view.y
                    var parent = view.parent as View
                    while (parent !== this@DrawStampLayout) {
                        x += parent.x
                        y += parent.y
                        parent = parent.parent as View
                    }
                    moved(StampPosition(x, y, id, view.width, view.height))
                }
            }
            // Consuming DOWN is what makes MOVE and UP arrive here.
            return true
        }
    }

    private inner class CompassView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) = drawCompass(canvas, width.toFloat())

        fun drawCompass(canvas: Canvas, size: Float) {
            val r = size / 2
            paint.style = Paint.Style.FILL
            // A black disc at alpha 160 of 255.
            paint.color = Color.argb(160, 0, 0, 0)
            canvas.drawCircle(r, r, r, paint)
            // Save and restore keep the rotations from reaching later drawing on the same canvas.
            canvas.save()
            // Turning by minus the azimuth keeps the needle on north: at azimuth 90 (facing east),
            // it points to the left.
            canvas.rotate(-compassAzimuth, r, r)
            // The tip sits 0.15 r below the top edge; the base runs across the centre, 0.4 r wide.
            val needle = Path().apply { moveTo(r, r * 0.15f); lineTo(r - r * 0.2f, r); lineTo(r + r * 0.2f, r); close() }
            paint.color = Color.RED
            canvas.drawPath(needle, paint)
            paint.color = Color.WHITE
            // The same needle turned half a turn draws the white southern half.
            canvas.rotate(180f, r, r)
            canvas.drawPath(needle, paint)
            canvas.restore()
        }
    }
}
