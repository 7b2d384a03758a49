package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(private val viewModel: ImageViewModel) {

    suspend operator fun invoke() {
        // The flag stays true for both IO steps.
        viewModel.selectedImage.value = true

        val images = withContext(Dispatchers.IO) {
            loadAllImages(viewModel)
        }

        // The list is published before the grid items are built.
        viewModel.imageList.value = images

        withContext(Dispatchers.IO) {
            buildGridItems(images, viewModel)
        }

        viewModel.selectedImage.value = false
    }

}
