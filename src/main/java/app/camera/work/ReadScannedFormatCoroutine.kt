package app.camera.work

/**
 * Reads the stored scanned-document format (an index into its labels), to preselect it in the
 * settings list.
 */
class ReadScannedFormatCoroutine(private val viewModel: PictureSizeViewModel) {
    /**
     * The index comes back as stored, unchecked against its labels.
     */
    suspend fun run(): Int = viewModel.settingsRepository.getScannedDocumentSaveFormat()
}
