package app.camera

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.camera.ShowLoadingJob
import app.camera.PdfExportJob
import app.camera.ResolutionCallback
import app.camera.ScanResultHandler
import app.image.ImageSaver
import app.scanner.ScanningResult
import app.settings.DocumentWriteTask
import app.settings.ImageSaveTask
import app.stamps.DialogConfig
import app.stamps.MessageDialog
import app.stamps.primaryButtonText
import app.stamps.secondaryButtonText
import app.stamps.showCheckbox
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The camera screen's document scanner (MainActivity.documentScanner). Its launcher [scanLauncher] opens the
 * scanner's screen (DocumentScanTask, ResolutionCallback) and hands the result to
 * ScanResultHandler; [saveScan] saves the scanned pages as the settings say, with the screen's loading
 * view ([showLoading]) on meanwhile.
 */
class DocumentScanHelper(activity: MainActivity, showLoading: (Boolean) -> Unit) {
    /** The camera screen. */
    @JvmField
    val activity: Any = activity

    /** Shows or hides the camera screen's loading view (StampFunctionReference kind 2). */
    @JvmField
    val showLoading: Any = showLoading

    /** The launcher of the scanner's screen; its result goes to ScanResultHandler. */
    @JvmField
    val scanLauncher: Any = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ScanResultHandler(this))

    companion object {
        /** Saves the pages of [result], stamped when [addStamp] (ScanOutcomeCallback, HandleScanResultJob). */
        @JvmStatic
        fun saveScan(host: DocumentScanHelper, addStamp: Boolean, result: ScanningResult) {
            val activity = host.activity as MainActivity
            // The save runs in the activity's lifecycle scope and is cancelled if the activity is
            // destroyed.
            activity.lifecycleScope.launch { host.save(activity, addStamp, result) }
        }
    }

    /**
     * The stored format (document_save_formats: 0 PDF, 1 JPEG) picks the output. Stamped pages are
     * drawn and saved as photos (ImageSaver), and for a PDF put on its pages (PdfExportJob); pages
     * without stamps are saved as they are (ImageSaveTask), or the scanner's PDF is kept
     * (DocumentWriteTask). A stamped save then tells, until its box is ticked, that the stamp was
     * added (ResolutionCallback kind 0).
     */
    private suspend fun save(activity: MainActivity, addStamp: Boolean, result: ScanningResult) {
        // The loading view is shown on the main thread and awaited before any page work starts, so
        // it stays up for the whole save.
        withContext(Dispatchers.Main, ShowLoadingJob(this, null) as suspend CoroutineScope.() -> Unit)
        // Any stored format other than 0 saves JPEG pages.
        val asPdf = activity.settingsRepository.getScannedDocumentSaveFormat() == 0
        // A copy of the scanner's pages, so the save works on a fixed list.
        val pages = ArrayList(result.pages)
        if (addStamp) {
            val stamped = ImageSaver.saveAll(pages)
            // A stamped JPEG save ends once the photos are saved. Only a PDF also builds the
            // document from the stamped pages.
            if (asPdf) withContext(Dispatchers.IO, PdfExportJob(stamped, activity, null) as suspend CoroutineScope.() -> Unit)
        } else if (asPdf) {
            // An unstamped PDF save writes nothing when the scanner returned no PDF.
            result.pdf?.let { withContext(Dispatchers.IO, DocumentWriteTask(activity, it, null) as suspend CoroutineScope.() -> Unit) }
        } else {
            // Pages are written one at a time, each awaited before the next starts.
            for (page in pages) withContext(Dispatchers.IO, ImageSaveTask(activity, page, null) as suspend CoroutineScope.() -> Any?)
        }
        @Suppress("UNCHECKED_CAST")
        (showLoading as (Boolean) -> Unit)(false)
        val showAlert = activity.settingsRepository.shouldShowStampAddedOnDocumentAlert()
        // The alert follows only a stamped save. Unstamped saves end without a message.
        if (addStamp && showAlert) {
            val config = DialogConfig()
            config.title = ""
            config.message = activity.getString(R.string.stamp_added_on_document)
            config.showCheckbox = true
            config.primaryButtonText = R.string.ok
            config.secondaryButtonText = R.string.scan_no_button
            config.positiveListener = ResolutionCallback(this, 0)
            MessageDialog(activity, config).show()
        }
    }
}
