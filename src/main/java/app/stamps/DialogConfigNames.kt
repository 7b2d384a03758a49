package app.stamps

import app.actions.DialogAction

/**
 * DialogConfig under the names LocationRequestCheck gives it (as DialogBuilder): the button texts
 * are its style and gravity; the action answers the second button ("yes", turn the network on).
 */
var DialogConfig.primaryButtonText: Int
    get() = style
    set(value) { style = value }

var DialogConfig.secondaryButtonText: Int
    get() = gravity
    set(value) { gravity = value }

var DialogConfig.action: DialogAction?
    get() = negativeListener as? DialogAction
    set(value) { negativeListener = value }
