package com.map.timestampcamera

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.collect.PermissionResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock moving with the real one, until [condition] holds; fails after 30 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Changes the app's settings store while a screen is open, as a settings page would: the store takes
 * one edit at a time, and an edit the screen started (the camera storing its sizes once open) finishes
 * on the main looper, so that looper runs (waitFor) until this edit is stored.
 */
fun editStore(context: Context, change: (MutablePreferences) -> Unit) {
    val edit = CoroutineScope(Dispatchers.IO).async { PermissionResultHandler.getDataStore(context).edit { change(it) } }
    waitFor("the settings stored") { edit.isCompleted }
    runBlocking { edit.await() }
}
