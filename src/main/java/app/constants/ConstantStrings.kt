/*
 * A singleton of named text values: every member is a String var marked @JvmField, so Java code
 * reads and writes it as a public static field of ConstantStrings with no getter or setter. The
 * object has no methods and no other state, and an assignment to any field is seen by every later
 * reader in the process.
 */
package app.constants

object ConstantStrings {
    @JvmField var crashlyticsClientTypeHeader = "X-CRASHLYTICS-API-CLIENT-TYPE"
    @JvmField var formatKey = "format"
    @JvmField var hevcMimeType = "video/hevc"
    @JvmField var instrumentPath = "/instrument"
    @JvmField var contextKey = "context"
    /**
     * Ends with an open parenthesis, so the text appended after it must supply the closing one, as
     * in "experiment_id(" + 7 + ")".
     */
    @JvmField var experimentIdPrefix = "experiment_id("
    @JvmField var commaSeparator = ", "
    @JvmField var crashlyticsTag = "FirebaseCrashlytics"
    @JvmField var unmeteredOrDailyValue = "UNMETERED_OR_DAILY"
    @JvmField var successResultPrefix = "SUCCESS, result=["
    @JvmField var billingDisconnectedMessage = "Billing Override Service connection is disconnected."
    @JvmField var cameraExceptionMessage = "Got CameraException. Dispatching to callback."
    @JvmField var zziTag = "zzi"
    /**
     * The %d placeholder needs exactly one integer argument in String.format; passing 192 yields
     * "invalid key size 192; only 128-bit and 256-bit AES keys are supported".
     */
    @JvmField var invalidAesKeySizeMessage = "invalid key size %d; only 128-bit and 256-bit AES keys are supported"
    @JvmField var applicationBuildKey = "application_build"
    @JvmField var clTag = "cl"
    /**
     * Battery-changed broadcasts are sticky, so registering for this action with a null receiver
     * returns the last battery intent at once.
     */
    @JvmField var batteryChangedAction = "android.intent.action.BATTERY_CHANGED"
    @JvmField var reasonCodeKey = "reasonCode"
    @JvmField var aboutToDispatchMessage = "About to dispatch."
    @JvmField var amlogicS905Model = "s905x018"
    @JvmField var zzeTag = "zze"
    @JvmField var appIdKey = "appId"
    @JvmField var retainedFragmentPrefix = "Retained Fragment "
    @JvmField var loadTaskName = "LoadTask"
    @JvmField var readMediaVideoPermission = "android.permission.READ_MEDIA_VIDEO"
    @JvmField var stopPrefix = "STOP:"
    @JvmField var toHexStringValue = "toHexString(value)"
    @JvmField var missingViewIdMessage = "Missing required view with ID: "
    @JvmField var savedStateRestarterClass = "androidx.savedstate.Restarter"
    @JvmField var spinnerClassName = "Spinner"
    @JvmField var precacheExceptionMessage = "Precache exception"
    @JvmField var adUrlSuffix = ";adurl"
    @JvmField var scarTag = "scar"
    /**
     * Separators like this one carry their own leading comma and space, so "x" + signalSeparator +
     * 3 gives "x, signal=3".
     */
    @JvmField var signalSeparator = ", signal="
    @JvmField var integerType = "INTEGER"
    @JvmField var isPausedSeparator = ", isPaused="
    @JvmField var idKey = "id"
    @JvmField var unusedMethodMessage = "Unused method"
    @JvmField var menuListStateKey = "android:menu:list"
    @JvmField var slashOneSuffix = "/1"
    @JvmField var lgQ617Model = "LM-Q617.FGN"
    @JvmField var formLoadFailureMessage = "Failed to load and cache a form, error="
    @JvmField var sessionsSdkInitMessage = "Initializing Firebase Sessions SDK."
    @JvmField var negateOperator = "NEGATE"
    @JvmField var ciphertextTooShortMessage = "ciphertext too short"
    @JvmField var setAppEventListenerMessage = "setAppEventListener must be called on the main UI thread."
    /**
     * Anchored with \A and \z, this pattern accepts only a capital A followed by exactly 38
     * letters, digits, underscores or hyphens, 39 characters in all; a trailing newline fails
     * because \z, unlike $, allows nothing after the end.
     */
    @JvmField var apiKeyPattern = "\\AA[\\w-]{38}\\z"
    @JvmField var logSourceNameKey = "logSourceName"
    @JvmField var emptyString = ""
    @JvmField var audioPlugStateExtra = "android.media.extra.AUDIO_PLUG_STATE"
    @JvmField var coroutineResumeMessage = "call to 'resume' before 'invoke' with coroutine"
}
