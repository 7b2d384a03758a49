/*
 * Returns the stamp view's compass image when the compass stamp is enabled, and null otherwise.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity

suspend fun compassStampLoader(activity: MainActivity): Any? {
    return if (activity.stampViewModel().stampRepository.isCompassStampEnabled())
        activity.binding().stampView.getCompassStampImage()
    else
        null
}
