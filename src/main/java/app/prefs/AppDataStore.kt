package app.prefs

import android.content.Context
import app.collect.PermissionResultHandler

/** The app's settings store, under the name CheckBoxSaveLambda imports. */
val Context.appDataStore get() = PermissionResultHandler.getDataStore(this)
