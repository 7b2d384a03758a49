package com.map.watchshared.model

/** A message between the phone and the watch app, as JSON: a command and an optional payload. */
data class CameraMessage(val command: String, val payload: String?)
