/*
 * Collects message texts, keys, flags and identifiers as public static String fields that are
 * initialized once with the class and read directly by name. The class defines no methods, so each
 * value matters only through the way callers join or compare it. Because the fields are neither
 * final nor volatile, a write from one thread is not guaranteed to be visible to another thread
 * without synchronization.
 */
package app.resources;

public class TagMessages {
	public static String formatPdfName = "FORMAT_PDF";
	public static String workerProgressError = "Error updating Worker progress";
	public static String crashlyticsTag = "FirebaseCrashlytics";
	/**
	 * Its literal is identical to LogMessages.remoteMethodCallError; string literals are interned,
	 * so both fields start out referring to the same String object, yet either can be reassigned
	 * without affecting the other.
	 */
	public static String remoteMethodCallError = "#007 Could not call remote method.";
	public static String releaseFailedPrefix = "Unable to release ";
	public static String protobufConfigError = "Field has no @Protobuf config";
	public static String chamberMusicGenre = "Chamber Music";
	public static String paidEventListenerFlag = "gads:paid_event_listener:enabled";
	public static String zeroString = "0";
	public static String responseInfoName = "com.google.android.gms.ads.internal.client.IResponseInfo";
	public static String alternativeBillingAction = "ALTERNATIVE_BILLING_ACTION";
	public static String ecKeyType = "EC";
	/**
	 * Same text as LogMessages.readOnlyCollectionError, but an independent field with a different
	 * name, so a search by field name finds only one of the two.
	 */
	public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
	public static String surfaceBeforeInitError = "Trying to set surface before player is initialized.";
	public static String parseMessageError = "Failed to parse the message.";
	public static String paidV2SignalFlag = "gads:signal:paid_v2_in_gam_ad_request:enabled";
	public static String contentValuesName = "ContentValues";
	public static String aesEaxTypeUrlError = "Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ";
	public static String invalidFontSizeError = "Invalid expression for fontSize: '";
	public static String analyticsStorageConsent = "ANALYTICS_STORAGE";
	public static String intentKey = "intent";
	public static String firebaseSessionsTag = "FirebaseSessions";
	public static String baseUrlKey = "baseUrl";
	public static String themeUtilsTag = "ThemeUtils";
	public static String predictiveBackError = "Predictive back not available for framework transition ";
	/**
	 * A single line-feed character, with no carriage return, for joining lines.
	 */
	public static String newlineChar = "\n";
	public static String legacyKey = "LEGACY";
	public static String statusKey = "status";
	public static String taskRejectedError = "The task was rejected";
	public static String sessionIdKey = "_sid";
	public static String gioneeDeviceModel = "GIONEE_WBL7519";
	public static String termKey = "term";
	public static String appForegroundError = "App is still foreground";
	public static String secondaryDexesKey = "secondary-dexes";
	/**
	 * Leaves its bracket open, so the caller must append the date text and then a closing "]" for
	 * the message to read correctly.
	 */
	public static String dateParseErrorPrefix = "Failed to parse date [";
	public static String requestIdKey = "request_id";
	public static String deleteProgramName = "deleteProgram";
	public static String zzmKey = "zzm";
	/**
	 * Format string with two %s slots that String.format fills in order; it needs at least two
	 * arguments, and with fewer, String.format throws MissingFormatArgumentException.
	 */
	public static String ignoreCaseError = "Can't ignoreCase() since '%s' and '%s' encode different values";
	public static String writtenValuesKey = "written_values";
	public static String openBraceChar = "{";
	public static String geoCoordinateStampPref = "pref_geo_coordinate_stamp_enabled";
	public static String cpuAbiX8664 = "x86_64";
	public static String remoteServiceLeakFlag = "gads:remote_service_memory_leak_fix";
	public static String amazonManufacturer = "Amazon";
	public static String alreadyCompleteSuffix = " is already marked as complete.";
	public static String runnableExceptionPrefix = "Exception while executing runnable ";
	/**
	 * Padded with a space on both sides so it can sit between two values, as in "A" + " by " +
	 * "B".
	 */
	public static String byInfix = " by ";
	public static String zzgKey = "zzg";
}
