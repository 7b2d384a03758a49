package app.settings

import androidx.datastore.preferences.core.Preferences

/**
 * The key CheckBoxSaveLambda stores the storage dialog's "don't show again" box under: the one
 * StampPreferences.shouldShowStorageDialog reads before that dialog is shown.
 */
val dontShowStorageDialogAgain: Preferences.Key<Boolean> get() = ExtraPrefKeys.DONT_SHOW_AGAIN
