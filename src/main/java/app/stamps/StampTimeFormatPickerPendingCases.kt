package app.stamps

import com.map.timestampcamera.customview.StampLayout

/**
 * StampTimeFormatPicker's branch for the location stamp (type 3: the location text dialog,
 * StampLocationDialog = LocationEditDialog), moved here unchanged while LocationEditDialog does not
 * build; it goes back into the picker's when with that dialog. Out of the build.
 */
suspend fun StampLayout.StampTimeFormatPickerPendingCases() {
    when (stampType) {
        3 -> {
            StampLocationDialog(
                context, this@StampTimeFormatPicker.locationRequestHelper,
                this@StampTimeFormatPicker::updateStampText
            ).show()
        }
    }
}
