/*
 * Holds message texts, SQL, MIME types, device model names and separator fragments as public
 * static String fields that are initialized with the class and read by name. The class has no
 * methods and does not check any value. Fragments such as uriSuffix or gotSuffix start with ", "
 * and end with "=" or a space, so a message is built by alternating them with values. As with the
 * other constant classes, the fields are mutable, so a reassignment changes every later read.
 */
package app.text;

public class ErrorMessages {
	public static String wearAppPackage = "com.google.android.wearable.app.cn";
	public static String userKey = "user";
	public static String metadataIntervalSuffix = ", metadataInterval=";
	public static String truncatedMessageError = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.";
	public static String releasingCameraMessage = "Releasing camera.";
	/**
	 * A JSON object with no members, which parses as a valid empty object rather than as an empty
	 * string.
	 */
	public static String emptyJsonBraces = "{}";
	public static String uriSuffix = ", uri=";
	public static String elugaDeviceModel = "ELUGA_A3_Pro";
	public static String noWorkerError = "No worker to delegate to.";
	public static String failedConfigFetchTimeKey = "failed_config_fetch_time";
	public static String noApplicationContextError = "The provided context did not have an application context.";
	public static String eventBundleSendError = "Failed to send event to the service to bundle";
	public static String uploadTypeKey = "upload_type";
	/**
	 * A comma followed by one space, used between list items; joining "a", this and "b" gives "a,
	 * b".
	 */
	public static String commaSeparator = ", ";
	public static String lgmDeviceModel = "LGM-K121K";
	/**
	 * Backticks quote the table names; SQLite rejects the rename if a table named WorkSpec still
	 * exists, so the old table has to be gone before this statement runs.
	 */
	public static String renameWorkSpecTableSql = "ALTER TABLE `_new_WorkSpec` RENAME TO `WorkSpec`";
	public static String mpegAudioMime = "audio/mpeg";
	public static String avifImageMime = "image/avif";
	public static String bigEndianPcmError = "Unsupported big endian PCM bit depth: ";
	public static String offsetTimeDigitizedTag = "OffsetTimeDigitized";
	public static String storeKey = "store";
	public static String spamSignalError = "Failed to append spam signals to click url.";
	public static String tagTypeSuffix = ", tagType: ";
	public static String addFontFromBufferName = "addFontFromBuffer";
	public static String pngChunkLengthError = "Failed to read given length for given PNG chunk type: ";
	public static String getAdSizeMainThreadError = "getAdSize must be called on the main UI thread.";
	public static String parentJobPrefix = "Parent job is ";
	public static String noProviderError = "No good Provider found.";
	/**
	 * Spaces pad both sides of the comma, so a width followed by this text and then 1.5 reads "...
	 * , aspectRatio : 1.5".
	 */
	public static String aspectRatioSeparator = " , aspectRatio : ";
	public static String cancelledState = "CANCELLED";
	public static String firstPageOrderError = "firstPage cannot be after currentPage";
	public static String glRenderedMessage = "- gl rendered.";
	/**
	 * Includes the parentheses and the ellipsis, so it names the call expression itself rather
	 * than a bare method name.
	 */
	public static String getStringCallName = "getString(...)";
	public static String sgtmUploadQueueName = "measurement.sgtm.upload_queue";
	public static String adsPackageName = "com.google.android.gms.ads";
	public static String appSetIdLastUsedTimeKey = "app_set_id_last_used_time";
	public static String missingAppIdError = "Missing google_app_id. Firebase Analytics disabled. See https://goo.gl/NAOOOI";
	public static String zipTooShortError = "File too short to be a zip file: ";
	public static String obtainMessageCallName = "obtainMessage(...)";
	/**
	 * Begins with ", " so it can follow an expected value; "expected 3" + this + "4" gives
	 * "expected 3, got 4".
	 */
	public static String gotSuffix = ", got ";
	public static String appInstanceIdKey = "app_instance_id";
	public static String finishedLogMarker = "Marker added to finished log";
	public static String userPropertiesQueryError = "Failed to query user properties. appId";
	public static String versionedParcelError = "VersionedParcel encountered NoSuchMethodException";
	/**
	 * Starts with a comma and ends with "=", following the same key=value pattern as
	 * metadataIntervalSuffix so that several fields can be chained into one line.
	 */
	public static String cacheUpdatedTimeSuffix = ", cacheUpdatedTime=";
}
