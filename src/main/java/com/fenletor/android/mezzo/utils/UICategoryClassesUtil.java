/*
 * Maps screen class names, given as plain simple-name strings, to a UI category whose number is
 * exposed as an issue category id. The table is filled once when the class loads and only read
 * afterwards, and any name not in the table falls back to UNDEFINED.
 */
package com.fenletor.android.mezzo.utils;

import java.util.HashMap;
import java.util.Map;

public class UICategoryClassesUtil {

    /**
     * Keys are bare class names without a package, so classes with the same simple name in
     * different packages share one category.
     */
    private static Map<String, UICategory> categoriesMap;

    static {
        // Runs once at class initialisation; nothing outside this block writes to the map.
        categoriesMap = new HashMap<>();
        // Class names are written as string literals, so renaming a screen class leaves its entry
        // unmatched until the string is changed too.
        categoriesMap.put("SecurityTabFragment",            UICategory.SECURITY);
        categoriesMap.put("MainActivity",                   UICategory.HEALTH_REMINDERS);
        categoriesMap.put("MyHealthFragment",               UICategory.HEALTH_REMINDERS);
        categoriesMap.put("ArmPerimeterFragment",           UICategory.ARM_DISARM);
        categoriesMap.put("MainActivity",                   UICategory.HOME);
        categoriesMap.put("SplashScreenActivity",           UICategory.HOME);
        categoriesMap.put("HomeScreenFragment",             UICategory.HOME);
        categoriesMap.put("DevicesListFragment",            UICategory.DEVICES);
        categoriesMap.put("DevicesSortingFragment",         UICategory.DEVICES);
        categoriesMap.put("WirelessOptionChooserActivity",  UICategory.DEVICES);
        categoriesMap.put("ZwNetworkHealthFragment",        UICategory.DEVICES);
        categoriesMap.put("AddWirelessDeviceFragment",      UICategory.DEVICES);
        categoriesMap.put("AddZWaveDeviceFragment",         UICategory.DEVICES);
        categoriesMap.put("ZWaveSettingsFragment",          UICategory.DEVICES);
        categoriesMap.put("EditZWaveDeviceFragment",        UICategory.DEVICES);
        categoriesMap.put("DeviceRoomGroupActivity",        UICategory.DEVICES);
        categoriesMap.put("SceneListFragment",              UICategory.SCENES);
        categoriesMap.put("GeofencesListFragment",          UICategory.GEOFENCE_LOCATION);
        categoriesMap.put("AddGeofenceFragment",            UICategory.GEOFENCE_LOCATION);
        categoriesMap.put("ContactListFragment",            UICategory.CONTACTS);
        categoriesMap.put("DeviceTimeFragment",             UICategory.SETTINGS);
        categoriesMap.put("MainMenuFragment",               UICategory.SETTINGS);
        categoriesMap.put("HardwareSettingsFragment",       UICategory.SETTINGS);
        categoriesMap.put("AboutFragment",                  UICategory.SETTINGS);
        categoriesMap.put("ApplicationSettingsFragment",    UICategory.SETTINGS);
        categoriesMap.put("AutomationFragment",             UICategory.SETTINGS);
        categoriesMap.put("SecurityMenuFragment",           UICategory.RULES);
        categoriesMap.put("AlertSettingsFragment",          UICategory.ALERT);
        categoriesMap.put("MapActivity",                    UICategory.WIZARD);
        categoriesMap.put("WizardSignInActivity",           UICategory.WIZARD);
        categoriesMap.put("WizardSignUpActivity",           UICategory.WIZARD);
        categoriesMap.put("WizardHelpActivity",             UICategory.WIZARD);
        categoriesMap.put("WizardWifiListActivity",         UICategory.WIZARD);
    }

    /**
     * A plain string lookup. For example, AboutFragment gives SETTINGS, whose id is 68, and a null
     * or unknown name gives UNDEFINED, whose id is 60.
     */
    public static UICategory getUICategoryId(String className) {
        return categoriesMap.getOrDefault(className, UICategory.UNDEFINED);
    }

    /**
     * Each constant carries a distinct number between 48 and 72. The numbers are not in
     * declaration order, so ordinal() cannot stand in for them.
     */
    public enum UICategory {
        SECURITY            (61),
        AUTOMATION          (51),
        INTERCOM            (62),
        ENERGY              (72),
        HEALTH_REMINDERS    (64),
        ARM_DISARM          (65),
        HOME                (66),
        STATUS              (56),
        DEVICES             (57),
        SCENES              (54),
        ROOMS_GROUPS        (59),
        GEOFENCE_LOCATION   (50),
        CONTACTS            (67),
        USERS               (55),
        SETTINGS            (68),
        NETWORKS_SYNC       (53),
        RULES               (69),
        ALERT               (70),
        WIZARD              (48),
        DEMO_WIZARD         (71),
        CORE                (52),
        UNDEFINED           (60);

        /**
         * Set only by the constructor and read back through getIssueCategoryId.
         */
        private int redmineId;

        UICategory (int redmineId) {
            this.redmineId = redmineId;
        }

        public int getIssueCategoryId() {
            return redmineId;
        }
    }
}
