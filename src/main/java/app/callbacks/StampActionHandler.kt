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

    /**
     * The data type must match kind; a mismatch throws ClassCastException.
     */
    fun handle(data: Any?) {
        when (kind) {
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
