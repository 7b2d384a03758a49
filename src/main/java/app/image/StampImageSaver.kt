package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.net.Uri
import app.settings.SettingsRepository
import app.settings.StampPreferences
import app.settings.MediaStoreUtils
import app.settings.PhotoSaver
import com.map.timestampcamera.ApplicationClass.AppContext
import com.map.timestampcamera.pojo.Dimension
import com.map.timestampcamera.pojo.Image
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus
import com.map.timestampcamera.pojo.StampBase
import com.map.timestampcamera.pojo.StampPosition
import app.settings.DialogShower
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders enabled stamps onto a captured photo in list order by position and saves the result as
 * configured in settings.
 */
class StampImageSaver(stampsList:List<StampBase>)
{
    var bitmap : Bitmap? =null
    var rotation = 0
    var status: SaveImageStatus = SaveImageStatus.FailedWithUnKnownReason
    val context: Context = AppContext.get()
    var timestamp :Long? =null
    val settings = SettingsRepository()
    val lazyProcessor by lazy { StampPreferences() }
    private var stamps = stampsList
    /** The copy as taken ("also save without stamp"): it goes to the without-stamp folder, DCIM/Camera by default. */
    var withoutStamp = false

    fun drawStamps(bitmap: Bitmap)
    {
        // Sorting first fixes the stacking order, because each drawn stamp is placed clear of the
        // ones drawn before it at its position: above them at the bottom, below them at the top.
        // Within a position the order dialog's order (relativePosition) runs top-down, as on the preview:
        // stamps at the bottom and the centre are stacked upward, so there the last one goes first.
        stamps = stamps.sortedBy { if (it.position in 3..5) it.relativePosition else -it.relativePosition }
        stamps = stamps.sortedBy { it.position }
        stamps = stamps.filter { it.isEnabled }
        // Keeps the stamped bitmap reachable after drawing. The canvas writes straight into it, so
        // no copy is made.
        this.bitmap = bitmap
        val canvas = Canvas(bitmap)
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels.toFloat()

        // stamps are laid out on a screen-wide preview, so scale them up to the photo size
        val scale: Float
        // For example, a 4000x3000 landscape photo at rotation 0 on a 1080 px wide screen gives a
        // scale of 4000/1080, about 3.7. A 3000x4000 portrait photo gives a preview height of 1440
        // and a scale of 4000/1440, about 2.78.
        when (rotation) {
            0 -> {
                val previewHeight = canvas.height * screenWidth / canvas.width
                scale = if (canvas.height <= canvas.width) canvas.width / screenWidth else canvas.height / previewHeight
            }
            90 -> {
                // Rotating about the centre turns the drawing space so stamps come out upright in
                // the saved photo.
                canvas.rotate(-90f, canvas.width / 2f, canvas.height / 2f)
                val previewHeight = displayMetrics.widthPixels.toFloat() * canvas.width / canvas.height
                scale = if (canvas.height > canvas.width) canvas.height / screenWidth else canvas.width / previewHeight
            }
            180 -> {
                canvas.rotate(180f, canvas.width / 2f, canvas.height / 2f)
                val previewHeight = displayMetrics.widthPixels.toFloat() * canvas.height / canvas.width
                scale = if (canvas.height <= canvas.width) canvas.width / screenWidth else canvas.height / previewHeight
            }
            270 -> {
                canvas.rotate(-270f, canvas.width / 2f, canvas.height / 2f)
                val previewHeight = displayMetrics.widthPixels.toFloat() * canvas.width / canvas.height
                scale = if (canvas.height > canvas.width) canvas.height / screenWidth else canvas.width / previewHeight
            }
            else -> scale = 0f
        }

        // a rotated canvas is shifted by half the difference between its sides
        val offset = if (rotation == 90 || rotation == 270) canvas.width / 2 - canvas.height / 2 else 0
        // The photo as the turned canvas shows it; each position keeps the part of it not yet
        // taken by its stamps (DialogShower.adjustDimension), so they stack as on the preview.
        val freeAreas = HashMap<Int, Dimension>()
        val photoBounds = Dimension(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        if (offset != 0) photoBounds.apply { left = offset.toFloat(); top = -offset.toFloat(); width = canvas.height.toFloat(); height = canvas.width.toFloat() }
        val dp = displayMetrics.density * scale

        // draws a stamp rendered at screen size onto the photo at its position, or where it was
        // dragged to (AddStampActivity: x and y in dp from the photo's corner)
        val placeStamp = { stampBitmap: Bitmap, stamp: StampBase ->
            val x = stamp.x
            val y = stamp.y
            val place = if (x != null && y != null) StampPosition(photoBounds.left + x * dp, photoBounds.top + y * dp, stamp.id, 0, 0)
                else DialogShower.computeStampPosition(stamp, DialogShower.getOrCreateDimension(stamp.position, freeAreas, photoBounds),
                    stampBitmap.width * scale, stampBitmap.height * scale, stamp.spacingX * dp, stamp.spacingY * dp, 0)
            canvas.save()
            canvas.clipRect(photoBounds.left, photoBounds.top, photoBounds.left + photoBounds.width, photoBounds.top + photoBounds.height)
            canvas.translate(place.x, place.y)
            canvas.scale(scale, scale)
            canvas.drawBitmap(stampBitmap, 0f, 0f, null)
            canvas.restore()
            if (y == null) DialogShower.adjustDimension(stamp, place, freeAreas, photoBounds, scale, 0)
        }

        for (stamp in stamps) {
            stamp.draw(AppContext.get()) { stampBitmap ->
                placeStamp(stampBitmap, stamp)
            }
        }
    }

    suspend fun storeBitmap(bitmap: Bitmap)
    {
        // Takes a snapshot of the mutable fields so the whole save call sees one consistent set of
        // values.
        val rotation = rotation
        val locationText = lazyProcessor.getLocationText()
        val timestamp = timestamp
        val fileNameFormat = if (withoutStamp) settings.getStoragePathWithoutStamp() else settings.getStoragePath()
        val quality = settings.getImageQuality()
        // The chosen folder is a document tree, or the app's DCIM folder when none was chosen.
        val saved = PhotoSaver(if (withoutStamp) MediaStoreUtils.getCameraDirectory() else MediaStoreUtils.getPhotoDirectory(), fileNameFormat, context, if (withoutStamp) MediaStoreUtils.cameraDirectory else MediaStoreUtils.appDcimDirectory, rotation, locationText, timestamp, bitmap, quality).save()
        status = if (saved.isCreated) SaveImageStatus.Success(saved.uri, fileNameFormat != saved.folder) else SaveImageStatus.FailedWithFileNotCreated
    }

    suspend fun processImage(image: Image)
    {
        // Drawing and saving run off the main thread. A missing bitmap ends the call without
        // drawing or saving.
        withContext(Dispatchers.IO) {
            val imageBitmap = image.bitmap ?: return@withContext
            drawStamps(imageBitmap)
            storeBitmap(imageBitmap)
        }
    }

    suspend fun updateLocation(text: LocationText?) =
        withContext(Dispatchers.Main) {
            // Stamp updates run on the main thread.
            text?.let { stamps.forEach { stamp -> stamp.setLocationText(it) } }
        }

    /** Reads a picture by its uri, with its EXIF rotation, and draws the stamps on it; save() writes it. */
    fun loadImage(uri: Uri) {
        rotation = MediaStoreUtils.readRotation(context, uri)
        val picture = MediaStoreUtils.decodeSampledBitmapFromUri(context, uri)
        if (picture == null) status = SaveImageStatus.FailedWithBaseImageNull else drawStamps(picture)
    }

    suspend fun save(locationText: LocationText?) = SaveStampedImageTask(this, locationText).invoke()
}
