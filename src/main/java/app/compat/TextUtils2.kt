package app.compat

import android.app.Activity
import app.util.NetworkUtil

/** The ad-free check of the ad code: true once the app is upgraded or ads are removed (purchase flags). */
object TextUtils2 {
    /**
     * Gives the same result as isAdFree, because both ask NetworkUtil.isUnlocked for this
     * activity.
     */
    @JvmStatic
    fun isEmpty(activity: Activity): Boolean = NetworkUtil.isUnlocked(activity)

    @JvmStatic
    fun isAdFree(activity: Activity): Boolean = NetworkUtil.isUnlocked(activity)
}
