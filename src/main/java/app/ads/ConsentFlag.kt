package app.ads

/** Which action waits for an ad (AdManager.requestAd): a gallery action, an image pick, a paid feature. */
enum class ConsentFlag {
    DEFAULT, IMAGE, FEATURE
}
