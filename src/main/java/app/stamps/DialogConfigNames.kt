package app.stamps

import app.actions.DialogAction

/**
 * DialogConfig under the names LocationRequestCheck gives it (as DialogBuilder): the button texts
 * are its style and gravity; the action answers the second button ("yes", turn the network on).
 */
var DialogConfig.primaryButtonText: Int
    get() = style
    set(value) { style = value }

/**
 * Shares storage with gravity: setting one changes the other.
 */
var DialogConfig.secondaryButtonText: Int
    get() = gravity
    set(value) { gravity = value }

/**
 * Reads null when negativeListener holds anything that is not a DialogAction.
 */
var DialogConfig.action: DialogAction?
    get() = negativeListener as? DialogAction
    set(value) { negativeListener = value }

/**
 * The two flags of MessageDialog's confirm mode. The confirmations of the code (camera settings'
 * case 19, the gallery's delete) set showDivider: they are shown as a sheet at the bottom. The
 * scan's question and notice (DocumentScanJobs, DocumentScanHelper) ask for the "don't show again" box, the other flag.
 */
var DialogConfig.showAtBottom: Boolean
    get() = showDivider
    set(value) { showDivider = value }

/**
 * Same field as cancelable, so a dialog with the checkbox is also cancelable.
 */
var DialogConfig.showCheckbox: Boolean
    get() = cancelable
    set(value) { cancelable = value }
