/*
 * Holds named text values as @JvmField String vars, each compiled to a public static field of
 * AdStrings that Java reads and writes directly. Nothing orders or guards access, so a
 * reassignment replaces the text for every later reader, and the object keeps no other state.
 */
package com.google.android.gms.ads.nativead.prefs

object AdStrings {
    @JvmField var clickCountPrefKey = "pref_settings_click_count_key"
    @JvmField var activeState = "Active"
    @JvmField var cuiMonitoringExceptionKey = "gads:cui_monitoring_exception_enabled"
    @JvmField var finalStateKey = "finalState"
    @JvmField var pactInitKey = "pact_init"
    @JvmField var closeBrace = "}"
    @JvmField var zzatTag = "zzat"
    @JvmField var debugParamsKey = "debug_params"
    @JvmField var nullOsReleaseMessage = "Null osRelease"
    @JvmField var mediaInfoVideoLaggingMessage = "MEDIA_INFO_VIDEO_TRACK_LAGGING"
    @JvmField var stateKey = "state"
    @JvmField var dashSeparator = "-"
    @JvmField var lastBundleEndTimestampKey = "last_bundle_end_timestamp"
    @JvmField var valueSeparator = ", value="
    @JvmField var allowPersonalizedAdsKey = "allow_personalized_ads"
    /**
     * Appending this to a package name p gives "p_preferences", the file name Android uses for an
     * app's default shared preferences.
     */
    @JvmField var preferencesSuffix = "_preferences"
    @JvmField var adNetRefreshMarker = "@gw_adnetrefresh@"
    @JvmField var nextAtMovementGranularityAction = "ACTION_NEXT_AT_MOVEMENT_GRANULARITY"
    @JvmField var jpegInterchangeFormatLengthTag = "JPEGInterchangeFormatLength"
    @JvmField var unsupportedMessageTypePrefix = "Unsupported message type: "
    @JvmField var adJsonKey = "adJson"
    @JvmField var loggingEventMessage = "Logging event"
    @JvmField var nullBuildVersionMessage = "Null buildVersion"
    @JvmField var rawResourceType = "rawresource"
    @JvmField var shortClassName = "java.lang.Short"
    @JvmField var afmaEventPrefix = "Dispatching AFMA event on publisher webview: "
    @JvmField var charClassName = "kotlin.Char"
    @JvmField var neverCalledMessage = "This should never be called."
    /**
     * SQLite treats this name as a request for a private in-memory database that disappears when
     * its connection closes.
     */
    @JvmField var inMemoryDatabasePath = ":memory:"
    @JvmField var rtypeKey = "rtype"
    @JvmField var connectivityMonitorTag = "ConnectivityMonitor"
    @JvmField var zzfTag = "zzf"
    @JvmField var loadedListenerMessage = "loadJavascriptEngine > newEngine.setLoadedListener(postDelayed): Lock released"
    /**
     * Holds the same text as the coroutine-resume message in the other string objects, but each is
     * a separate field, so reassigning one leaves the others unchanged.
     */
    @JvmField var coroutineResumeWarning = "call to 'resume' before 'invoke' with coroutine"
    /**
     * Android delivers this broadcast only to receivers registered at runtime, not to ones
     * declared in the manifest.
     */
    @JvmField var screenOffAction = "android.intent.action.SCREEN_OFF"
    @JvmField var logPath = "/log"
    @JvmField var adIdFailureMessage = "Failed putting Ad ID."
    @JvmField var visionFaceModule = "vision.face"
    @JvmField var zzdTag = "zzd"
    @JvmField var grantedState = "granted"
    @JvmField var contentSurroundingTextFlag = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT"
    @JvmField var sessionPrefix = "Session "
    @JvmField var policyKey = "policy"
}
