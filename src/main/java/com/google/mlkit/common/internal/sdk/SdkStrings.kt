/*
 * Supplies named text values through a singleton whose members are all @JvmField String vars, each
 * visible to Java as a public static field of SdkStrings. There are no methods and no call order
 * to follow, and a write to any field changes the value for every reader in the process.
 */
package com.google.mlkit.common.internal.sdk

object SdkStrings {
    @JvmField var miTag = "mi"
    /**
     * Closes a parenthesis opened by the caller, so "(" + 16 + byteKeySuffix reads "(16-byte
     * key)".
     */
    @JvmField var byteKeySuffix = "-byte key)"
    @JvmField var waitedPrefix = "Waited "
    @JvmField var attrReportingDomainOverwriteKey = "gads:attr_reporting_domain_overwrite"
    @JvmField var zzcTag = "zzc"
    @JvmField var backoffPolicySuffix = " to BackoffPolicy"
    @JvmField var gesturesErrorLoggingKey = "gads:gestures:errorlogging:enabled"
    @JvmField var baselineProfileMessage = "Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher"
    @JvmField var activityPausedMessage = "Activity paused, time"
    @JvmField var paString = "PA"
    @JvmField var appExceptionTimestampMessage = "Could not parse app exception timestamp from file "
    /**
     * States the rule that currentPage must not exceed lastPage; the value only carries the text
     * and checks nothing itself.
     */
    @JvmField var currentPageMessage = "currentPage cannot be after lastPage"
    /**
     * Android treats resource ID 0 as meaning no resource, which is the case this message names.
     */
    @JvmField var drawableResourceIdMessage = "Drawable resource ID must not be 0"
    @JvmField var boundsInWindowSeparator = "; boundsInWindow: "
    @JvmField var getInstanceMethod = "getInstance"
    @JvmField var uniqueIdSeparator = "; uniqueId: "
    @JvmField var interstitialType = "interstitial"
    @JvmField var trueString = "true"
    @JvmField var jsEngineSessionMessage = "Getting a new session for JS Engine."
    @JvmField var blurRadiusKey = "blurRadius"
    /**
     * A one-letter read-only mode, in the form taken by RandomAccessFile and by Android's
     * file-descriptor openers.
     */
    @JvmField var readMode = "r"
    @JvmField var singleBgThreadInitKey = "gads:init:init_on_single_bg_thread"
    @JvmField var jpgExtension = ".jpg"
    @JvmField var unbindServiceFailedMessage = "AdvertisingIdClient unbindService failed."
    @JvmField var zzaeTag = "zzae"
    @JvmField var connectionSuspendedMessage = "CONNECTION_SUSPENDED_DURING_CALL"
    @JvmField var openSslTag = "GmsCore_OpenSSL"
    @JvmField var eidsKey = "eids"
    @JvmField var logSessionIdHeader = "log-session-id"
    @JvmField var inputRatePrefix = "inputRate:"
    @JvmField var remoteCallErrorMessage = "#007 Could not call remote method."
    @JvmField var redirectingMessage = "Redirecting to "
    /**
     * Same text as zzaeTag but its own field, so reassigning one leaves the other unchanged.
     */
    @JvmField var zzaeTag2 = "zzae"
    @JvmField var stepInfix = " step "
    @JvmField var networkExtrasKey = "networkExtras"
    @JvmField var ac3MimeType = "audio/ac3"
    @JvmField var extraGalleryModeKey = "extra_gallery_mode"
    @JvmField var engineName = "Engine"
    @JvmField var takeReturnedMessage = "take() returned."
    @JvmField var fileKey = "file"
    @JvmField var pictureFormatMessage = "Picture format not supported: "
    @JvmField var extrasKey = "extras"
    @JvmField var timeoutKey = "timeout"
    @JvmField var handlerNullMessage = "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
    @JvmField var databaseNotInitializedMessage = "database is not initialized even though it is open"
    @JvmField var openSslTag2 = "GmsCore_OpenSSL"
    @JvmField var collectionTooLargeMessage = "collection too large"
    /**
     * Starts with a space so it can follow a duration directly, as in waitedPrefix + "5 seconds" +
     * this.
     */
    @JvmField var futureTimeoutMessage = " but future completed as timeout expired"
    @JvmField var zzahTag = "zzah"
    @JvmField var networkFineKey = "network_fine"
    @JvmField var coroutineResumeMessage4 = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var limitedQuantityInfoKey = "limitedQuantityInfo"
    @JvmField var shareSheetPath = "/shareSheet"
    /**
     * Opens a parenthesis that the caller must close, so this + "r" + ")" gives
     * "NetworkRequestCompat(wrapped=r)".
     */
    @JvmField var networkRequestCompatPrefix = "NetworkRequestCompat(wrapped="
    @JvmField var requestKey = "request"
    /**
     * The four-letter text "null", the same text that Kotlin and Java string concatenation produce
     * for a null reference.
     */
    @JvmField var nullString = "null"
    @JvmField var previousScreenKey = "firebase_previous_screen"
    @JvmField var keyframesKey = "keyframes"
    @JvmField var notifyManagerKey = "notify_manager"
    @JvmField var nameKey = "name"
}
