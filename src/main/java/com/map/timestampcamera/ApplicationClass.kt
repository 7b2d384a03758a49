package com.map.timestampcamera

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ApplicationClass : Application() {
    companion object {
        /** Scope of work that outlives a screen, such as loading the purchases. */
        @JvmField
        val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
