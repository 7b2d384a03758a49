package callbacks

/**
 * The page that asks for the location permission and a location fix on behalf of the location
 * stamp's panel (SettingsFragment; the panels cast it to reach setLocationInfo).
 */
interface LocationRequestHelper
