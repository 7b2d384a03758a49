package com.map.timestampcamera.activities

import com.map.timestampcamera.waitFor
import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import androidx.exifinterface.media.ExifInterface
import app.binding.DialogFourMessageBinding
import app.collect.PermissionResultHandler
import app.scanner.DocumentScanner
import app.settings.ExtraPrefKeys
import app.settings.PrefKeys
import app.settings.MIGRATION_KEY
import app.settings.MediaStoreUtils
import app.stamps.MessageDialog
import com.map.timestampcamera.R
import com.otaliastudios.cameraview.internal.WorkerHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The scan button of the camera screen: the ad turn, the scanner's screen (the stand-in, given
 * page images), the add-stamp question and its remembered answer, and the pages saved as photos or
 * as a PDF in Documents, with or without the stamps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class DocumentScanTest {
    private val app = RuntimeEnvironment.getApplication()
    private val documents = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PhotoStamp Camera Pro")

    @Before
    fun setUp() {
        device.CameraDevice.install()
        Robolectric.setupContentProvider(host.MediaProviderStandIn::class.java, MediaStore.AUTHORITY)
        // No start failure is set unless a test sets one.
        DocumentScanner.failToStart(null)
    }

    @After
    fun tearDown() {
        // Cleared again so a start failure set by one test doesn't carry into the next.
        DocumentScanner.failToStart(null)
        WorkerHandler.destroyAll()
    }

    /** The save format (0 PDF, 1 JPEG) and the date stamp's pattern, stored before the screen starts. */
    private fun settings(format: Int) = runBlocking {
        PermissionResultHandler.getDataStore(app).edit { prefs ->
            prefs[MIGRATION_KEY] = true
            prefs[PrefKeys.scannedDocumentSaveFormat] = format
            prefs[ExtraPrefKeys.TIME_FORMAT] = "dd/MM/yyyy HH:mm"
        }
    }

    private fun stored(key: Preferences.Key<Boolean>) = runBlocking { PermissionResultHandler.getDataStore(app).data.first()[key] }


    /** A grey page with light lines of "text" (the stamps are white by default). */
    private fun page(lines: Int) = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(70, 70, 90))
        // Each line is 10 pixels high, every 40 pixels from y 300. Six lines end at 510, inside
        // the 800-pixel page.
        for (line in 0 until lines) for (y in 300 + line * 40 until 310 + line * 40) for (x in 60 until 540) setPixel(x, y, Color.LTGRAY)
    }

    /** The saving is done: the loading view, on while it ran, is off again. */
    private fun waitForSaved(activity: MainActivity) = waitFor("the saving") { activity.binding.loadingView.visibility == View.GONE }

    /** Clicks the scan button and, once the scanner's screen is started, scans [pages] there. */
    private fun scan(activity: MainActivity, vararg pages: Bitmap) {
        val before = shadowOf(activity).lastIntentSenderRequest
        activity.binding.scanButton.performClick()
        // The last request stays set from an earlier scan, so only a different object shows that a
        // new scanner screen started.
        waitFor("the scanner's screen") { shadowOf(activity).lastIntentSenderRequest.let { it != null && it !== before } }
        val request = shadowOf(activity).lastIntentSenderRequest
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, DocumentScanner.scan(activity, pages.toList()))
    }

    /** The add-stamp question (or the stamp-added message): ticks its box as asked and presses a button. */
    private fun answer(yes: Boolean, remember: Boolean, message: Int = R.string.add_stamp_on_scanned_pages) {
        // The latest dialog may still be the earlier one, already dismissed, until the new one
        // shows.
        waitFor("the message") { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        val binding = dialog.binding as DialogFourMessageBinding
        // This check tells the add-stamp question from the stamp-added message, which share the
        // dialog.
        assertEquals(app.getString(message), binding.messageText.text.toString())
        // The box is ticked before the click, since the button's handler is what stores the
        // remembered answer.
        binding.checkbox.isChecked = remember
        (if (yes) binding.positiveButton else binding.negativeButton).performClick()
    }

    /** The saved photos, oldest first. */
    private fun photos(): List<Bitmap?> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "relative_path"), null, null, "_id")!!.use {
            // The rows must be read inside use, before the cursor closes. The sort by _id keeps
            // them in save order, matching the pages' indexes.
            generateSequence { if (it.moveToNext()) it.getString(1) to Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0).toString()) else null }.toList()
        }.map { (folder, uri) ->
            assertEquals(MediaStoreUtils.appDcimDirectory, folder)
            // This is null where the stored bytes don't decode, hence the nullable list.
            app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }

    /** The scanner's page files not yet moved. */
    private fun scans() = File(app.cacheDir, "document_scans").listFiles { file -> file.name.endsWith(".jpg") }.orEmpty().toList()

    /**
     * listFiles gives null while the folder doesn't exist; that counts as no PDFs.
     */
    private fun pdfs() = documents.listFiles { file -> file.name.endsWith(".pdf") }.orEmpty().toList()

    /** The page images of a PDF (its JPEG image streams). */
    private fun pdfPages(file: File): List<Bitmap> {
        val bytes = file.readBytes()
        val text = String(bytes, Charsets.ISO_8859_1)
        // The PDF writer must put each page as a JPEG stream headed exactly like this. ISO-8859-1
        // maps every byte to one char, so a match's index is also its byte offset in the file.
        return Regex("/DCTDecode /Length (\\d+) >>\nstream\n").findAll(text).map {
            // The stream's first byte follows the header's newline. /Length gives how many bytes
            // to decode from there.
            val start = it.range.last + 1
            BitmapFactory.decodeByteArray(bytes, start, it.groupValues[1].toInt())
        }.toList()
    }

    /** How many sampled pixels of [drawn] differ clearly from the scanned [plain] page: where stamps are drawn. */
    private fun stampPixels(plain: Bitmap, drawn: Bitmap): Int {
        // Scaling the plain page to the drawn size lets the two be compared pixel by pixel,
        // whatever size the save chose.
        val scaled = Bitmap.createScaledBitmap(plain, drawn.width, drawn.height, true)
        var changed = 0
        // Only every third pixel each way is counted, so one counted pixel stands for a 3 x 3
        // patch.
        for (y in 0 until drawn.height step 3) for (x in 0 until drawn.width step 3) {
            val a = scaled.getPixel(x, y); val b = drawn.getPixel(x, y)
            // This sums the red, green and blue differences. Background rgb(70, 70, 90) against
            // white is 185 + 185 + 165 = 535, well over 150. Scaling and JPEG noise stay under it.
            if (Math.abs((a shr 16 and 255) - (b shr 16 and 255)) + Math.abs((a shr 8 and 255) - (b shr 8 and 255)) + Math.abs((a and 255) - (b and 255)) > 150) changed++
        }
        return changed
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun pagesSavedAsPhotosWithoutStampsAndTheAnswerRemembered() {
        settings(1)
        val activity = start()
        val pages = arrayOf(page(3), page(5))
        scan(activity, *pages)
        // "No", with "don't show again" ticked: the two pages are saved as they are.
        answer(yes = false, remember = true)
        waitFor("two photos") { photos().size == 2 }
        waitForSaved(activity)
        // A few sampled pixels may differ from scaling and compression, but a stamp changes far
        // more than 20.
        photos().forEachIndexed { i, photo -> assertTrue(stampPixels(pages[i], photo!!) < 20) }
        waitFor("the remembered answer") { stored(PrefKeys.showAddStampOnDocumentConfirmation) == false }
        assertEquals(false, stored(PrefKeys.addStampOnScannedImages))
        assertTrue(pdfs().isEmpty())
        // The scanner's files are moved, and the thumbnail shows the saved scan.
        assertTrue(File(app.cacheDir, "document_scans").listFiles().orEmpty().isEmpty())
        waitFor("the thumbnail") { activity.binding.imageView.drawable != null }

        // The next scan asks nothing and saves without stamps again.
        scan(activity, page(2))
        waitFor("the third photo") { photos().size == 3 }
        waitForSaved(activity)
        // page() is deterministic, so a fresh page(2) matches the one scanned.
        assertTrue(stampPixels(page(2), photos()[2]!!) < 20)
        // The latest dialog is still the first scan's question, now closed. No new one was shown.
        assertFalse((ShadowDialog.getLatestDialog() as MessageDialog).isShowing)
    }

    @Test
    fun pagesSavedAsStampedPhotosWhenTheRememberedAnswerIsYes() {
        settings(1)
        // No date format chosen yet: the date stamp, the only one on, takes the default format.
        runBlocking { PermissionResultHandler.getDataStore(app).edit { it.remove(ExtraPrefKeys.TIME_FORMAT) } }
        val activity = start()
        val plain = page(4)
        scan(activity, plain)
        answer(yes = true, remember = true)
        // Once saved, the stamp-added message, until its box is ticked.
        answer(yes = true, remember = true, message = R.string.stamp_added_on_document)
        assertEquals(1, photos().size)
        assertTrue(stampPixels(plain, photos()[0]!!) > 50)
        waitFor("the remembered answer") { stored(PrefKeys.showAddStampOnDocumentConfirmation) == false }
        assertEquals(true, stored(PrefKeys.addStampOnScannedImages))
        waitFor("the stamp-added message off") { stored(PrefKeys.showStampAddedOnDocumentAlert) == false }

        // The next scan is stamped straight away, with neither message.
        scan(activity, page(1))
        waitFor("the second stamped photo") { photos().size == 2 }
        waitForSaved(activity)
        assertTrue(stampPixels(page(1), photos()[1]!!) > 50)
        assertFalse((ShadowDialog.getLatestDialog() as MessageDialog).isShowing)
    }

    @Test
    fun theScannersPdfSavedInDocumentsWithoutStamps() {
        settings(0)
        val activity = start()
        scan(activity, page(3), page(6))
        answer(yes = false, remember = false)
        waitFor("the PDF") { pdfs().size == 1 }
        waitForSaved(activity)
        val pages = pdfPages(pdfs()[0])
        assertEquals(2, pages.size)
        // Unstamped, the scanner's own PDF is kept, so the page keeps its 600-pixel width.
        assertEquals(600, pages[0].width)
        assertTrue(stampPixels(page(6), pages[1]) < 20)
        assertTrue(photos().isEmpty())
        // Not remembered: the question stays on.
        assertNull(stored(PrefKeys.showAddStampOnDocumentConfirmation))
    }

    @Test
    fun stampedPagesSavedAsAPdfInDocuments() {
        settings(0)
        val activity = start()
        val plain = page(5)
        scan(activity, plain, page(2))
        answer(yes = true, remember = false)
        // Once saved, the stamp-added message; its box left unticked, it stays on.
        answer(yes = true, remember = false, message = R.string.stamp_added_on_document)
        assertNull(stored(PrefKeys.showStampAddedOnDocumentAlert))
        // Each page is fitted into 794 x 1123 with the stamps drawn on it.
        val pages = pdfPages(pdfs().single())
        assertEquals(2, pages.size)
        assertTrue(pages[0].width <= 794 && pages[0].height <= 1123)
        assertTrue(stampPixels(plain, pages[0]) > 50)
    }

    @Test
    fun aPageStoredSidewaysIsUprightInThePdf() {
        settings(0)
        val activity = start()
        scan(activity, page(3))
        // The page's pixels lie sideways (600 x 800); its EXIF tag turns them a quarter, to 800 x 600.
        ExifInterface(scans().single()).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        answer(yes = true, remember = false)
        answer(yes = true, remember = false, message = R.string.stamp_added_on_document)
        val page = pdfPages(pdfs().single()).single()
        assertEquals(800 to 600, page.width to page.height)
    }

    /** A media store that takes no new photo: its insert answers null, as a full or failing store does. */
    class FullMediaStore : host.MediaProviderStandIn() {
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    }

    @Test
    fun pagesThatCannotBeSavedKeepTheirScans() {
        settings(1)
        Robolectric.setupContentProvider(FullMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = start()
        // One page saved as it is, one stamped: neither becomes a photo, so both scans stay.
        scan(activity, page(3))
        answer(yes = false, remember = false)
        scan(activity, page(2))
        answer(yes = true, remember = false)
        answer(yes = true, remember = false, message = R.string.stamp_added_on_document)
        assertTrue(photos().isEmpty())
        // A failed insert leaves the scanner's files in the cache rather than moving them.
        assertEquals(2, scans().size)
    }

    @Test
    fun aCancelledScanSavesNothing() {
        settings(1)
        val activity = start()
        activity.binding.scanButton.performClick()
        waitFor("the scanner's screen") { shadowOf(activity).lastIntentSenderRequest != null }
        shadowOf(activity).callOnActivityResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        // Idling runs anything the cancel posted, so a dialog it might show would already be
        // there.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog() is MessageDialog)
        assertTrue(photos().isEmpty())
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
    }

    @Test
    fun aScannerThatCannotStartShowsItsMessage() {
        settings(1)
        DocumentScanner.failToStart(IllegalStateException("The document scanner is not available"))
        val activity = start()
        activity.binding.scanButton.performClick()
        waitFor("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.unable_to_scan), ShadowToast.getTextOfLatestToast())
        // The scanner's screen was never requested.
        assertNull(shadowOf(activity).lastIntentSenderRequest)
    }
}
