/*
 * Keeps named text values as @JvmField String vars on a singleton, so each is a public static
 * field of AppStrings that Java accesses without getters or setters. The object has no methods,
 * and any reassignment changes the text seen by every later reader in the process.
 */
package com.google.android.gms.internal.consent_sdk.strings

object AppStrings {
    @JvmField var emptyString = ""
    @JvmField var aesAlgorithm = "AES"
    @JvmField var originKey = "origin"
    @JvmField var customCloseKey = "custom_close"
    @JvmField var forContainerInfix = " for container "
    @JvmField var enteringTransitionMessage = "Entering Transition: "
    @JvmField var readOnlyCollectionMessage = "Operation is not supported for read-only collection"
    @JvmField var avcMimeType = "video/avc"
    @JvmField var appClientKey = "app_client"
    @JvmField var successState = "success"
    /**
     * Six column names joined by bare commas with no spaces, ready to drop into a SELECT list; the
     * last, last_bundle_end_timestamp, matches the text of AdStrings.lastBundleEndTimestampKey.
     */
    @JvmField var appInstanceFieldList = "app_id,app_instance_id,gmp_app_id,resettable_device_id_hash,last_bundle_index,last_bundle_end_timestamp"
    @JvmField var javascriptType = "JAVASCRIPT"
    @JvmField var unableToBindMessage = "Unable to bind"
    @JvmField var msaEvcsEnabledFlag = "gads:msa:evcs:enabled"
    /**
     * Same empty text as emptyString but a separate field, so assigning to one does not change the
     * other.
     */
    @JvmField var emptyString2 = ""
    @JvmField var mobiusSignalTimeoutKey = "gads:mobius_signal_timeout_duration_in_ms"
    @JvmField var nullImageUrlMessage = "Null imageUrl"
    @JvmField var unusedMethodMessage2 = "Unused method"
    @JvmField var superOnDestroyMessage = " did not call through to super.onDestroy()"
    @JvmField var cleartextNotPermittedMessage = "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted"
    @JvmField var firebaseInstallationIdErrorMessage = "Error getting Firebase Installation ID. Skipping this Session Event."
    @JvmField var immediateFutureClassName = "com.google.common.util.concurrent.ImmediateFuture"
    /**
     * A SimpleDateFormat pattern: MMMM prints the full month name in the current locale, and hh is
     * the 1-to-12 hour, which only the a marker (AM or PM) makes unambiguous.
     */
    @JvmField var dateTimeFormat = "dd MMMM, yyyy hh:mm:ss a"
    /**
     * The leading space lets it follow the statement directly, with the row id appended after the
     * equals sign, so "UPDATE t SET x = 1" + this + 5 gives "UPDATE t SET x = 1 WHERE rowid = 5".
     */
    @JvmField var whereRowIdClause = " WHERE rowid = "
    @JvmField var toInfix = " to "
    @JvmField var coroutineResumeMessage3 = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var lengthSuffixMessage = "': length "
    @JvmField var toKeyword = "to"
    @JvmField var osVersionKey = "os_version"
    @JvmField var windowVisibilityChangedMethod = "windowVisibilityChanged"
    @JvmField var revertFlashMessage = "Reverting the flash changes."
    @JvmField var deepLinkGadSourceKey = "deep_link_gad_source"
    @JvmField var deviceKey = "device"
    @JvmField var webviewMissingMessage = "The webview does not exist. Ignoring action."
    @JvmField var referrerBroadcastTag = "referrer broadcast"
    @JvmField var scarGooglePathsKey = "gads:scar:google_view_paths"
    @JvmField var notificationChannelDisabledKey = "notification_channel_disabled"
    @JvmField var onExecutedPrefix = "onExecuted "
    @JvmField var billingOverrideUnavailableMessage = "Billing Override Service unavailable on device."
    @JvmField var colonSeparator = ":"
    @JvmField var autoPayRequiredMessage = "Both autoPayDetails and autoPayBalanceThreshold is required for constructing ProductDetailsParams for autopay."
    /**
     * The standard charset name accepted by Charset.forName and String.getBytes for UTF-8.
     */
    @JvmField var utf8Charset = "UTF-8"
    @JvmField var truncatedMessageError = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length."
    @JvmField var doubleSpace = "  "
    @JvmField var metadataReadError = "Cannot read metadata."
    @JvmField var backendNameKey = "backendName"
    @JvmField var evtKey = "evt"
    @JvmField var parseMessageError = "Failed to parse the message."
    @JvmField var prunedPrefix = "Pruned "
}
