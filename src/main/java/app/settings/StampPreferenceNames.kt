package app.settings

/**
 * The stamp panels' names for StampPreferences getters (the stored key decides which): the font
 * file, the three colours, the rotation, the saved custom date formats and the signature text.
 */
suspend fun StampPreferences.getFontFormat(stampId: Int): String = getFontFamily(stampId)

suspend fun StampPreferences.getPrimaryColor(stampId: Int): Int = getFloatPrefW(stampId)

suspend fun StampPreferences.getSecondaryColor(stampId: Int): Int = getIntPrefB(stampId)

suspend fun StampPreferences.loadStampOption(stampId: Int): Int = getIntPrefQ(stampId)

suspend fun StampPreferences.loadRotation(stampId: Int): Int = getStampRotation(stampId)

suspend fun StampPreferences.loadCustomFormat(): String = getFontName()

suspend fun StampPreferences.loadSignatureText(): String = getAppName()

fun StampPreferences.timeFormatFlow() = timestampFormat()

/** The fonts the user added (AddFontFormatActivity, the font picker's icons). */
suspend fun StampPreferences.getAddedFonts(): Set<String> = getHiddenFields()
