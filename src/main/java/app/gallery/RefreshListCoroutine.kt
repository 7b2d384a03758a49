package app.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(private val viewModel: ImageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays true for both IO steps.
        viewModel.listsLoading.value = true

        // Reset even when a step throws or the refresh is cancelled, so the loading state ends.
        try {
            val images = withContext(Dispatchers.IO) {
                loadAllImages(viewModel)
            }

            // The list is published before the grid items are built.
            viewModel.imageList.value = images

            withContext(Dispatchers.IO) {
                buildGridItems(images, viewModel)
            }
        } finally {
            viewModel.listsLoading.value = false
        }
    }

}
