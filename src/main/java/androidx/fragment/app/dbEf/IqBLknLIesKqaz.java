/*
 * Holds a set of public static String fields, each set once when the class is initialized and
 * shared by every reader; the class has no methods. None of them is final, so any code can
 * reassign one at run time, and later reads see the new value because non-final fields are not
 * inlined as compile-time constants.
 */
package androidx.fragment.app.dbEf;

public class IqBLknLIesKqaz {
	public static String AGehLBbxq = "Variable name in FOR_OF must be a string";
	public static String ALPjhwkeZpXPCV = "measurement.redaction.app_instance_id.ttl";
	public static String AiOsIBBIZopEEp = "x";
	public static String CPs = "android.intent.action.SEND";
	public static String GIGaEZgc = "com.google.android.gms.ads.AdLoaderBuilderCreatorImpl";
	public static String GpoKUdeD = "ApiSuccess should not be null";
	public static String LIZ = "X-Goog-Api-Key";
	public static String Mmf = "r";
	/**
	 * The three positional ? placeholders are bound in order: app id, source, then an upper time
	 * bound in milliseconds that is compared inclusively with <=.
	 */
	public static String NJVGVgQvbciMg = "app_id=? and source=? and timestamp_millis<=?";
	/**
	 * Captures the leading run of digits into group 1, so "42abc" yields "42"; text that does not
	 * start with a digit gives no match.
	 */
	public static String NkYpNHeUhbhi = "^(\\d+)";
	public static String OciRGIV = "native";
	public static String PGUbLntVRWQqj = "HEAD";
	public static String PgxfHuZpcA = "ALTER TABLE apps ADD COLUMN session_stitching_token TEXT;";
	public static String Ptsu = "Unsupported reduced_still_picture_header";
	public static String PzGDSDSlSTK = "01";
	public static String RwnQNdpuvk = " has invalid type ";
	public static String TYUKJ = "FLOAT";
	public static String YvyoFo = "BillingClientTesting";
	public static String bNXaTYuPs = "gads:video_stream_exo_cache:buffer_size";
	public static String cIwjZXSyD = "1000";
	public static String dlYR = "rewarded_interstitial";
	public static String eUW = "he";
	public static String eVbHstknqWO = "objectFieldOffset";
	public static String gmwHJ = "radius";
	/**
	 * Starts with a space so it can be appended straight after a table name; its two placeholders
	 * bind log_source first, then reason.
	 */
	public static String jGxbNeX = " WHERE log_source = ? AND reason = ?";
	public static String lUvkIwynGS = "Unable to check WorkSource emptiness";
	public static String nVuMRcjVzVD = "Billing Override Service Client was already closed and can't be reused. Please create another instance.";
	public static String rDbVuZMnTPXtIds = "com.waymo.";
	public static String rXc = "both dimension were AT_MOST.";
	public static String sHPb = "workManagerImpl.processor";
	public static String tIWuhhKsGugAQ = "OPTIONAL_MODULE_SHADOW_REMOVAL_INFERENCE";
	public static String wWM = "flex_duration";
	public static String yOmRo = "Jpop";
	public static String zDBhCXyKG = ", androidClientInfo=";
	public static String zfqVDYaZYlLIG = "Failed to load module via V2: ";
}
