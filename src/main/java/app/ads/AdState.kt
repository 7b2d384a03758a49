package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** The screens' activity as the ad code names it. */
typealias BaseActivity = Activity

/** The consent form step before an ad turn (set by the consent flow). */
interface ConsentForm {
    fun show(activity: Activity)
}

/**
 * The ad state of one screen (AdManager): its banners, the interstitial shown on an ad turn with
 * the action waiting on it (callback), and the consent form.
 */
class AdState(val activity: BaseActivity) {
    var adaptiveBanner: AdView? = null
    var banner: AdView? = null
    /** The banner of the message dialogs (MessageDialog), created once. */
    var bannerView: AdView? = null
    /**
     * Once set, load() starts no further interstitial load.
     */
    var destroyed = false
    val interstitial = Interstitial()
    var callback: AdCompleteListener? = null
    var consentForm: ConsentForm? = null
    var shown = false

    /**
     * Shared by every screen, so one screen's load or release changes what all the others read.
     */
    companion object {
        /** Whether an interstitial is loaded and ready to show. */
        @JvmField
        var loaded = false

        /** What the last interstitial load or show reported. */
        @JvmField
        var status = ""
    }

    init {
        interstitial.load()
    }

    /** The interstitial of the ad turns: loaded ahead, shown once, then the next is loaded. */
    inner class Interstitial {
        var ad: InterstitialAd? = null

        fun load() {
            // Skips when an ad is already held or the screen is destroyed.
            if (destroyed || ad != null) return
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000003", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    ad = interstitialAd
                    loaded = true
                    status = "loaded"
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    ad = null
                    loaded = false
                    status = loadAdError.message
                }
            })
        }

        fun release() {
            // The callback is detached first, so a released ad no longer reports to this screen.
            ad?.setFullScreenContentCallback(null)
            ad = null
            loaded = false
        }
    }

    /** Offline, the banner container stays empty and hidden. */
    fun loadBanner(view: ViewGroup) {
        // Removing the views first keeps an earlier banner from staying attached.
        view.removeAllViews()
        view.visibility = View.GONE
    }

    fun createBanner(context: Context) {
        bannerView = AdView(context).also {
            it.setAdSize(AdSize.BANNER)
            it.setAdUnitId("ca-app-pub-0000000000000000/0000000004")
            // The banner starts loading at once, before it is put on screen.
            it.loadAd(AdRequest.Builder().build())
        }
    }

    /** Shows the interstitial; when it closes, the waiting action runs and the next ad loads. */
    fun show() {
        // Without a loaded ad the waiting action runs right away, so a turn never holds the user
        // up.
        val ad = interstitial.ad ?: return onAdUnavailable()
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Release comes before load because load() skips while ad is set; in the other
                // order no next ad would load.
                interstitial.release()
                interstitial.load()
                onAdUnavailable()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                status = adError.message
                // Unlike a dismissal, no next ad is loaded here.
                interstitial.release()
                onAdUnavailable()
            }
        })
        ad.show(activity)
    }

    /** No ad (any more): the action waiting on the turn runs now. */
    fun onAdUnavailable() {
        // The callback is cleared before it runs, so a second close event, or a callback that
        // starts a new turn, cannot run the old action twice.
        val waiting = callback
        callback = null
        waiting?.onComplete()
    }
}

/** Attaches the adaptive banner to its container once an ad has loaded (kind 0). */
class BannerAdListener(val state: AdState, val container: ViewGroup, val kind: Int) : com.google.android.gms.ads.AdListener() {
    override fun onAdLoaded() {
        // There is nothing to attach when no adaptive banner is set.
        val banner = state.adaptiveBanner ?: return
        (banner.parent as ViewGroup?)?.removeView(banner)
        container.removeAllViews()
        container.addView(banner)
        container.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdState.status = loadAdError.message
    }
}
