/*
 * Routes a dialog result to the add-stamp activity's view model by a kind code fixed at
 * construction. Kind 0 clamps a dragged stamp into the view model's dimension, converts pixels to
 * dp and replaces that stamp in the list. Kinds 1 to 3 forward a date, time or image saver, and
 * any other kind forwards location text.
 */
package app.callbacks

import com.map.timestampcamera.activities.AddStampActivity
import com.map.timestampcamera.pojo.ImageStamp
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampPosition
import app.image.StampImageSaver
import java.util.Calendar

class StampActionHandler(
    private val kind: Int,
    private val activity: AddStampActivity
) : (Any?) -> Unit {

    /** The Java callers' order of the arguments. */
    constructor(activity: AddStampActivity, kind: Int) : this(kind, activity)

    /** The dialogs' form of [handle] (StampTextDialog's callback). */
    override fun invoke(data: Any?) = handle(data)

    fun handle(data: Any?) {
        when (kind) {
            0 -> {
                // position change
                val position = data as StampPosition
                val vm = activity.stampViewModel
                // A missing list, stamp or dimension silently drops the update.
                val list = vm.stamps.value ?: return
                val stamp = list.firstOrNull { it.id == position.id } ?: return
                val dim = vm.dimension ?: return

                var x = position.x
                var y = position.y
                // Coordinates before the area's left or top edge are pulled onto that edge before
                // offsets are taken.
                if (x < dim.left) x = dim.left
                if (y < dim.top) y = dim.top

                var offsetX = x - dim.left
                var offsetY = y - dim.top

                // Keeps the far edge inside the area; for example, right 1000, width 300 and
                // offset 800 give 1100 > 1000, so the offset becomes 700.
                if (position.width + offsetX > dim.right) {
                    offsetX = dim.right - position.width
                }

                if (position.height + offsetY > dim.bottom) {
                    offsetY = dim.bottom - position.height
                }

                // densityDpi/160 is the dp scale; at 480 dpi a 300 px offset becomes 100 dp, which
                // toInt then truncates.
                val scaleFactor = vm.context.resources.displayMetrics.densityDpi / 160f
                val scaledX = offsetX / scaleFactor
                val scaledY = offsetY / scaleFactor

                val updated = if (stamp is ImageStamp) {
                    stamp.copy(x = scaledX.toInt(), y = scaledY.toInt())
                } else {
                    (stamp as Stamp).copy(x = scaledX.toInt(), y = scaledY.toInt())
                }

                val newList = list.map { if (it.id == stamp.id) updated else it }
                vm.stamps.value = newList
            }

            1 -> {
                val date = data as Calendar
                activity.stampViewModel.onDateSelected(date)
            }

            2 -> {
                val time = data as String
                activity.stampViewModel.onTimeSelected(time)
            }

            3 -> {
                val imageSaver = data as StampImageSaver
                activity.stampViewModel.onStampSaved(imageSaver)
            }

            else -> {
                val value = data as String
                activity.stampViewModel.updateLocationText(value)
            }
        }
    }
}
