package callbacks

import pages.SettingsPage

/**
 * The page that hosts the stamp panels and shows their colour pickers (SettingsFragment). The
 * panels' pickers ask for it as showDialog; SettingsFragment names it showSettingsPage.
 */
interface ContainerEventCallback {
    fun showSettingsPage(settingsPage: SettingsPage)

    fun showDialog(settingsPage: SettingsPage) = showSettingsPage(settingsPage)
}
