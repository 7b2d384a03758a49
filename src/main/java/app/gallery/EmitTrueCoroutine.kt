package app.gallery

class EmitTrueCoroutine(private val viewModel: ImageViewModel) {

    suspend operator fun invoke() {
        // Asks for a refresh through refreshRequests. The emit call can suspend.
        viewModel.refreshRequests.emit(true)
    }
}
