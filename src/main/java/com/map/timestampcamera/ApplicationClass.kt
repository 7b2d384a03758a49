package com.map.timestampcamera

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        // Until this runs, instance is unset and get() throws.
        instance = this
    }

    /** The callers name this companion AppContext: `AppContext.get()` is the application context. */
    companion object AppContext {
        /** Scope of work that outlives a screen, such as loading the purchases. */
        @JvmField
        val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** appScope, as DialogButtonListener names it. */
        @JvmField
        val applicationScope: CoroutineScope = appScope

        /** The running application, set in onCreate. */
        lateinit var instance: ApplicationClass

        @JvmStatic
        fun get(): Context = instance.applicationContext
    }
}
