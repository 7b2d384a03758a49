package app.gallery

class EmitFlowCoroutine(private val viewModel: ImageViewModel,
    private val source: DialogClickListener) {
    suspend operator fun invoke() {
        // Passes the dialog listener to loadRequests collectors. The emit call can suspend.
        viewModel.loadRequests.emit(source)
    }
}
