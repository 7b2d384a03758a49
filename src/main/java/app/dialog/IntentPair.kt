package app.dialog

import app.ads.AdManager

/**
 * Payload of MessageDialog's message mode (mode 0): the ad manager whose banner the dialog shows
 * (none: no banner) and the callback the positive button runs after dismissing (DialogDismissListener).
 */
class IntentPair(@JvmField val adManager: AdManager?, @JvmField val callback: Runnable?)
