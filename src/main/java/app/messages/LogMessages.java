/*
 * Groups message texts, prefixes, suffixes and lookup keys as public static String fields that are
 * set when the class initializes and carry no behaviour of their own. Many prefixes end in a
 * separator such as "=", ": " or "[" so a value can be concatenated straight after them, and
 * suffixes start with a space or comma so they can follow a value. The fields are not final, so an
 * assignment anywhere changes what every later reader gets.
 */
package app.messages;

public class LogMessages {
	public static String intEncodingPrefix = "intEncoding=";
	public static String firebaseInstallationIdPrefix = "Fetched Firebase Installation ID: ";
	public static String systemIdInfoPrefix = "SystemIdInfo(workSpecId=";
	public static String multipleAppConfigRecordsError = "Got multiple records for app config, expected one. appId";
	public static String csiLatencyReportingFlag = "gads:csi:enable_csi_latency_reporting_v4";
	public static String callbackNotMethodError = "Callback should be a method";
	public static String emptyString = "";
	public static String processJsonFailed = "process json failed";
	public static String familyNameKey = "familyName";
	public static String pcbcKey = "pcbc";
	/**
	 * Starts with a space so it reads correctly after a value; joining -1 with it gives "-1 is
	 * less than zero.".
	 */
	public static String lessThanZeroSuffix = " is less than zero.";
	public static String readOnlyCollectionError = "Operation is not supported for read-only collection";
	public static String adSessionTypeKey = "adSessionType";
	public static String attributionReportingSampledKey = "AttributionReportingSampled";
	public static String evictionsSuffix = ", evictions=";
	public static String singleQuote = "'";
	public static String billingFlowTimeoutError = "Time out while launching billing flow. Try to reconnect";
	/**
	 * Opens a bracket but does not close it, so code that concatenates this prefix must append the
	 * closing "]" after the value itself.
	 */
	public static String calculatedTargetPrefix = "Calculated target [";
	public static String mockPrefix = "mock, ";
	public static String noAuthorityPrefix = "No authority: ";
	public static String javascriptEngineLoadingLog = "loadNewJavascriptEngine (success): Trying to acquire lock";
	public static String systemFgDispatcherTag = "SystemFgDispatcher";
	public static String insertIntentAction = "android.intent.action.INSERT";
	public static String utf8LengthOverflowError = "UTF-8 length does not fit in int: ";
	public static String byteStringTooLongError = "ByteString would be too long: ";
	public static String scrollViewSignalKey = "scroll_view_signal";
	public static String delayForPrefix = "Delay for: ";
	public static String noEncoderPrefix = "No encoder for ";
	public static String configureFailedSessionError = "onConfigureFailed! Session";
	public static String referrerKey = "referrer";
	public static String flacDecoderName = "OMX.lge.flac.decoder";
	public static String appSettingsMissingError = "App settings could not be fetched. Required parameters missing";
	public static String zzsTag = "zzs";
	public static String networkKey = "network";
	/**
	 * Ends with a colon and a space so the offending text follows directly; for input 1.5 the
	 * joined message reads "Expected 3 decimal places, got: 1.5".
	 */
	public static String decimalPlacesError = "Expected 3 decimal places, got: ";
	public static String onPublisherAdViewLoadedListenerName = "com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener";
	/**
	 * Has the same text as the field of this name in TagMessages but is a separate field, so
	 * reassigning one leaves the other unchanged.
	 */
	public static String remoteMethodCallError = "#007 Could not call remote method.";
	public static String pairKey = "pair";
	public static String inputImageConstructionTag = "INPUT_IMAGE_CONSTRUCTION";
	public static String streamCacheAbortedError = "Stream cache aborted, missing content-length header at ";
	public static String uploadBeforeServiceError = "Upload data called on the client side before use of service was decided";
	public static String gmsCoreTelemetryFlag = "measurement.gmscore_client_telemetry";
	/**
	 * Unlike the action strings above it, this is a bare upper-case name with no dotted package
	 * prefix, so it only matches text compared against exactly this form.
	 */
	public static String copyAction = "ACTION_COPY";
}
