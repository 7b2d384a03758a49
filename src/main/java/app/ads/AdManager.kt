/*
 * Drives banner and interstitial ads for one activity through a shared AdState. The two banner
 * loaders size an AdView from the container's width in dp and request an ad. requestAd keeps a
 * per-type countdown in ThresholdState and only reaches the consent form or interstitial when that
 * countdown is zero. The lifecycle methods forward pause, resume and destroy to whichever banners
 * exist, and the aliases at the end run the same work under the names the screens use.
 */
package app.ads

import app.compat.TextUtils2
import app.purchase.BillingManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdManager(val activity: BaseActivity) {
    /**
     * Holds the activity, both banner views, the interstitial, the consent form and the pending
     * callback that these methods read and write.
     */
    val bannerState = AdState(activity)

    /** The consent of the user messaging platform (MainActivityLambda kind 0). */
    @JvmField
    val consentManager = ConsentManager(activity)

    fun loadAdaptiveBanner(view: ViewGroup) {
        val prefKey = BillingManager.prefKey
        // When TextUtils2.isEmpty(activity) is true, the container is hidden and no ad is
        // requested.
        if (TextUtils2.isEmpty(activity)) {
            view.visibility = View.GONE
            return
        }

        view.removeAllViews()
        val activity = bannerState.activity
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Offline, the work is handed to bannerState.loadBanner with the already emptied
        // container, and no adaptive AdView is built.
        if (networkInfo == null || !networkInfo.isConnected) {
            bannerState.loadBanner(view)
            return
        }

        var widthPx = view.width.toFloat()
        // A width of 0 means the container has not been laid out yet, so the full screen width is
        // used instead.
        if (widthPx == 0.0f) {
            widthPx = activity.resources.displayMetrics.widthPixels.toFloat()
        }
        // densityDpi / 160 gives pixels per dp; for example, 1080 px at 480 dpi is 1080 / 3 = 360
        // dp for the ad size.
        val density = activity.resources.displayMetrics.densityDpi.toFloat() / 160.0f
        val adaptiveWidth = (widthPx / density).toInt()

        // This AdView is not added to the container here; the container is only passed on to the
        // BannerAdListener.
        bannerState.adaptiveBanner = AdView(activity).also { adView ->
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adaptiveWidth))
        }
        bannerState.adaptiveBanner?.setAdUnitId("ca-app-pub-0000000000000000/0000000001")
        bannerState.adaptiveBanner?.loadAd(AdRequest.Builder().build())
        bannerState.adaptiveBanner?.setAdListener(BannerAdListener(bannerState, view, 0))
    }

    fun loadBanner(view: ViewGroup) {
        val prefKey = BillingManager.prefKey
        if (TextUtils2.isEmpty(activity)) {
            view.visibility = View.GONE
            return
        }

        val activity = bannerState.activity
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Offline, this returns before removeAllViews, so whatever the container already shows
        // stays in place.
        if (networkInfo == null || !networkInfo.isConnected) return

        view.removeAllViews()
        var widthPx = view.width.toFloat()
        if (widthPx == 0.0f) {
            widthPx = activity.resources.displayMetrics.widthPixels.toFloat()
        }
        val density = activity.resources.displayMetrics.densityDpi.toFloat() / 160.0f
        val adaptiveWidth = (widthPx / density).toInt()

        bannerState.banner = AdView(activity).also { adView ->
            adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adaptiveWidth))
        }
        bannerState.banner?.setAdUnitId("ca-app-pub-0000000000000000/0000000002")
        (bannerState.banner?.parent as ViewGroup?)?.removeAllViews()
        // The line above detaches the banner from any earlier parent, so addView does not fail on
        // a view that already has one.
        view.addView(bannerState.banner)
        bannerState.banner?.loadAd(AdRequest.Builder().build())
    }

    fun onDestroy() {
        bannerState.destroyed = true
        // The interstitial is released only while the activity is not finishing; the destroyed
        // flag is set either way.
        if (!bannerState.activity.isFinishing) {
            bannerState.interstitial.release()
        }
        bannerState.adaptiveBanner?.destroy()
        bannerState.banner?.destroy()
    }

    fun onResume() {
        bannerState.adaptiveBanner?.resume()
        bannerState.banner?.resume()
    }

    fun onPause() {
        bannerState.adaptiveBanner?.pause()
        bannerState.banner?.pause()
    }

    fun prepare() {
        // Nothing to prepare.
    }

    fun requestAd(type: AdType, value: Int, callback: AdCompleteListener) {
        val prefKey = BillingManager.prefKey
        if (TextUtils2.isEmpty(activity)) {
            callback.onComplete()
            return
        }

        // The counter for each type counts down between ads. With value 3 and a count of 0, this
        // call tries to show an ad and sets the count to 3; the next three calls step it to 2, 1
        // and 0 and complete at once; the fourth tries again.
        val count = ThresholdState.remaining(type)
        if (count == 0) {
            ThresholdState.setRemaining(type, value)

            // On this path the callback is not called here; it is kept on bannerState.
            bannerState.callback = callback
            val activity = bannerState.activity
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                // A pending consent form takes priority over the interstitial, and the shown flag
                // records which of the two was used.
                if (bannerState.consentForm != null) {
                    bannerState.shown = false
                    bannerState.consentForm?.show(activity)
                } else if (AdState.loaded) {
                    bannerState.interstitial.load()
                    bannerState.shown = true
                    bannerState.show()
                } else {
                    bannerState.onAdUnavailable()
                }
            } else {
                bannerState.onAdUnavailable()
            }
        } else {
            // This guard keeps the stored count from dropping below zero.
            if (count - 1 >= 0) {
                ThresholdState.setRemaining(type, count - 1)
            }
            callback.onComplete()
        }
    }

    // The names the screens call these by: CameraFragment (destroy, resume, pause, stop, attach),
    // SettingsFragment (onDestroyView, onStop), the stamp panels (show).
    fun destroy() = onDestroy()

    fun onDestroyView() = onDestroy()

    fun resume() = onResume()

    fun pause() = onPause()

    /**
     * Both stop and onStop map to prepare, which does nothing.
     */
    fun stop() = prepare()

    fun onStop() = prepare()

    fun attach(view: ViewGroup) = loadAdaptiveBanner(view)

    fun show(type: AdType, value: Int, callback: AdCompleteListener) = requestAd(type, value, callback)

    /** The camera screen's scan button (MainClickListener kind 0). */
    fun runWithAd(type: AdType, value: Int, callback: AdCompleteListener) = requestAd(type, value, callback)
}
