package callbacks

import pages.ColorPickerDialog

/**
 * The page that hosts the stamp panels and shows their colour pickers (SettingsFragment). The
 * panels' pickers ask for it as showDialog; SettingsFragment names it showColorPicker.
 */
interface ContainerEventCallback {
    fun showColorPicker(colorPicker: ColorPickerDialog)

    /**
     * The default forwards to showColorPicker, so an implementer that overrides only that gets
     * both.
     */
    fun showDialog(colorPicker: ColorPickerDialog) = showColorPicker(colorPicker)
}
