package app.ads

/** What waits for an ad to be shown or skipped: it runs when the ad is done (AdManager.requestAd). */
interface AdCompleteListener {
    /**
     * Runs at most once per turn, because AdState clears the callback before calling it.
     */
    fun onComplete()
}
