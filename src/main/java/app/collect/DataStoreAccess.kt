package app.collect

import android.content.Context

/** The app's store, as the ad files read it (`context.dataStore`). */
val Context.dataStore get() = PermissionResultHandler.getDataStore(this)
