package com.map.timestampcamera.pojo

import app.image.StampImageSaver

/** Told when the stamps of a captured photo are built and the photo is ready to be stamped. */
interface SaveCallback {
    /**
     * Receives the saver for the photo whose stamps are now built.
     */
    fun onSaved(saver: StampImageSaver)
}
