package app.camera

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import app.scanner.DocumentScanner
import app.scanner.ScanningResult
import app.settings.ResetShowAddStampOnDocumentConfirmation
import app.settings.ResetShowStampAddedOnDocumentAlert
import app.settings.SaveAddStampOnScannedImages
import app.stamps.DialogConfig
import app.stamps.MessageDialog
import app.stamps.primaryButtonText
import app.stamps.secondaryButtonText
import app.stamps.showCheckbox
import app.camera.DocumentScanHelper
import com.map.timestampcamera.R
import com.map.timestampcamera.activities.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scan button's action (MainActionListener kind 0): the scanner's screen is started for the
 * stored format (document_save_formats: 0 PDF, 1 JPEG; a PDF scan gives the pages too), launched
 * by ResolutionCallback kind 1; a scanner that can't start ends in ScanResultHandler's message.
 */
class DocumentScanTask(private val host: DocumentScanHelper, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = host.activity as MainActivity
        // Format 0 asks for both JPEG and PDF, because the stamped path draws on the pages even
        // for a PDF. Any other value asks for JPEG only.
        val formats = if (activity.settingsRepository.getScannedDocumentSaveFormat() == 0) intArrayOf(DocumentScanner.RESULT_FORMAT_JPEG, DocumentScanner.RESULT_FORMAT_PDF)
            else intArrayOf(DocumentScanner.RESULT_FORMAT_JPEG)
        // Only the start intent is fetched here. The scanner's screen opens when
        // ResolutionCallback kind 1 launches it.
        DocumentScanner.getClient(*formats).getStartScanIntent(activity)
            .addOnSuccessListener { ResolutionCallback(host, 1).invoke(it) }
            .addOnFailureListener(ScanResultHandler(host))
    }
}

/**
 * A finished scan (ScanResultHandler): until the user ticks its box, asks whether to add the stamp
 * (ScanOutcomeCallback 0 yes, 1 no); after that the remembered answer (the "add stamp on scanned
 * images" setting) is used straight away. A result without pages data does nothing.
 */
class HandleScanResultJob(private val host: DocumentScanHelper, private val scanResult: ScanningResult?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result returns before any dialog or save.
        val result = scanResult ?: return
        val activity = host.activity as MainActivity
        // While the question is on, the stored answer is never read. It takes over only after the
        // box turns the question off.
        if (activity.settingsRepository.shouldShowAddStampOnDocumentConfirmation()) {
            val config = DialogConfig()
            config.title = ""
            config.message = activity.getString(R.string.add_stamp_on_scanned_pages)
            config.showCheckbox = true
            config.primaryButtonText = R.string.yes
            config.secondaryButtonText = R.string.b_no
            config.positiveListener = ScanOutcomeCallback(host, result, 0)
            config.negativeListener = ScanOutcomeCallback(host, result, 1)
            MessageDialog(activity, config).show()
        } else {
            // No dialog is shown on this path, so the save starts straight away with the
            // remembered answer.
            DocumentScanHelper.saveScan(host, activity.settingsRepository.shouldAddStampOnScannedImages(), result)
        }
    }
}

/** "Yes" with the box ticked (ScanOutcomeCallback 0): stamps are added from now on, without asking. */
class ScanEnabledJob(private val host: DocumentScanHelper, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Both answers go through remember, which differs only in the value it stores.
     */
    override suspend fun invoke(scope: CoroutineScope) = remember(host, true)
}

/** "No" with the box ticked (ScanOutcomeCallback 1): no stamps from now on, without asking. */
class ScanDisabledJob(private val host: DocumentScanHelper, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = remember(host, false)
}

@Suppress("UNCHECKED_CAST")
private suspend fun remember(host: DocumentScanHelper, addStamp: Boolean) {
    val store = PermissionResultHandler.getDataStore((host.activity as MainActivity).applicationContext)
    // These are two separate edits. If the second one fails, the answer is kept and the question
    // is still asked next time.
    store.edit(SaveAddStampOnScannedImages(addStamp, null) as suspend (MutablePreferences) -> Unit)
    store.edit(ResetShowAddStampOnDocumentConfirmation(2, null) as suspend (MutablePreferences) -> Unit)
}

/** The stamp-added message's OK with its box ticked (ResolutionCallback kind 0): the message is not shown again. */
class HideStampAddedAlertJob(private val host: DocumentScanHelper, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        PermissionResultHandler.getDataStore((host.activity as MainActivity).applicationContext)
            .edit(ResetShowStampAddedOnDocumentAlert(2, null) as suspend (MutablePreferences) -> Unit)
    }
}
