package app.gallery

class EmitSecondFlowCoroutine(private val viewModel: ImageViewModel,
    private val flow: SelectionEvent) {

    suspend operator fun invoke() {
        // Passes the selection event to deleteRequests collectors. The emit call can suspend.
        viewModel.deleteRequests.emit(flow)
    }
}
