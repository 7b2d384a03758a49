package app.camera.work

/**
 * Stores a date format built in the custom format dialog as the time stamp's pattern;
 * ClearStampCache adds the same pattern to the saved list.
 */
class UpdateDateFormat(
    private val viewModel: LocationTextViewModel,
    private val dateFormat: String,
) {
    suspend fun run() {
        TimeFormatCoroutine(viewModel, dateFormat).run()
    }
}
