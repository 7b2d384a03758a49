package app.gallery

import com.map.timestampcamera.pojo.Image

/** Every photo and video of the media store, newest first (LoadAllImages). */
@Suppress("UNCHECKED_CAST")
fun loadAllImages(viewModel: ImageViewModel): List<Image> =
    LoadAllImages(viewModel, null).invokeSuspend(Result.success(Unit)) as List<Image>

/** Publishes the grid items with their day headers and the albums of [images] (BuildGridItems). */
fun buildGridItems(images: List<Image>, viewModel: ImageViewModel) {
    // The returned value is ignored; what the call builds reaches the screen through viewModel.
    BuildGridItems(images, viewModel, null).invokeSuspend(Result.success(Unit))
}
