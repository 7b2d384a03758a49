package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.map.timestampcamera.pojo.ImageStamp
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampBase

/**
 * Renders one stamp as it shows on the screen-wide preview: its text or image with its colours,
 * opacity and rotation. StampImageSaver scales it up to the photo and places it by its position
 * and margins, or where it was dragged. A stamp with no text or no image hands back nothing.
 */
fun StampBase.draw(context: Context, onDrawn: (Bitmap) -> Unit) {
    val metrics = context.resources.displayMetrics
    val dp = metrics.density
    // Opacity is a percent; e.g. 50 gives 50 * 255 / 100 = 127, as integer division rounds down.
    val alpha = opacity.coerceIn(0, 100) * 255 / 100
    val content: Bitmap = when (this) {
        is Stamp -> {
            // Blank text draws nothing and onDrawn is never called.
            if (text.isBlank()) return
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            paint.color = textColor
            paint.alpha = alpha
            paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
            paint.typeface = styledTypeface(context)
            if (shadowColor != 0) paint.setShadowLayer(2 * dp, dp, dp, shadowColor)
            // The text may span the screen width less spacingX dp on each side; e.g. 1080 px,
            // spacingX 16, density 3 gives 1080 - 96 = 984 px.
            val maxWidth = (metrics.widthPixels - 2 * spacingX * dp).toInt().coerceAtLeast(1)
            // The widest line sets the width, so short text gets a tight block; longer lines wrap
            // at maxWidth. At least 1, as createBitmap rejects 0.
            val width = text.lines().maxOf { paint.measureText(it) }.toInt().coerceIn(1, maxWidth)
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(alignment())
                .build()
            val block = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(block)
            if (backgroundColor != 0) canvas.drawColor(backgroundColor)
            layout.draw(canvas)
            block
        }
        is ImageStamp -> {
            val image = bitmap ?: return
            val parts = sizeInDp()
            // A missing or unreadable size falls back to the image's own pixels; e.g. "300x300" at
            // density 2 gives 600 by 600 px.
            val width = ((parts.getOrNull(0) ?: image.width / dp) * dp).toInt().coerceAtLeast(1)
            val height = ((parts.getOrNull(1) ?: image.height / dp) * dp).toInt().coerceAtLeast(1)
            val block = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(block).drawBitmap(Bitmap.createScaledBitmap(image, width, height, true), 0f, 0f, Paint().apply { this.alpha = alpha })
            block
        }
        else -> return
    }
    // Multiples of 360, negatives included, skip the copy; a turned bitmap grows to hold its
    // corners.
    val turned = if (rotation % 360 != 0) {
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        Bitmap.createBitmap(content, 0, 0, content.width, content.height, matrix, true)
    } else content
    onDrawn(turned)
}

/** An image stamp's chosen size, "WIDTHxHEIGHT" in dp (e.g. "300x300"), as its numbers. */
fun ImageStamp.sizeInDp() = size.split("x").mapNotNull { it.trim().toFloatOrNull() }

/** The stamp's font in its style, as the photo and the preview draw it. */
fun Stamp.styledTypeface(context: Context): Typeface = Typeface.create(typeface(context, fontFamily), fontStyle.coerceIn(0, 3))

/** The location stamps take the new location: 3 its address, 5 its coordinates. */
fun StampBase.setLocationText(locationText: LocationText) {
    // Other stamps and types keep their text.
    if (this !is Stamp || (type != 3 && type != 5)) return
    this.locationText = locationText
    text = if (type == 3) locationText.buildText() else locationText.buildSecondaryText()
}

private fun StampBase.alignment(): Layout.Alignment = when (position) {
    0, 3 -> Layout.Alignment.ALIGN_OPPOSITE
    2, 5 -> Layout.Alignment.ALIGN_NORMAL
    else -> Layout.Alignment.ALIGN_CENTER
}

/** A font of the app's assets ("OpenSans-Regular.ttf") or a font family by name; else the default. */
private fun typeface(context: Context, fontFamily: String): Typeface =
    if (fontFamily.endsWith(".ttf")) {
        // A missing asset throws; the default font is used instead.
        try {
            Typeface.createFromAsset(context.assets, "fonts/$fontFamily")
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
    } else {
        // An unknown family name gives the default font, not an exception.
        Typeface.create(fontFamily, Typeface.NORMAL)
    }
