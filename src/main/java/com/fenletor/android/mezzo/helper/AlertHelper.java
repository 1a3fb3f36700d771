/*
 * Reads and writes alert settings in the app-wide SharedPreferences returned by
 * MezzoApplicationKt.getPreferences: an alert message, the chosen AlertOption and an
 * alarm-notification flag. Getters fall back to a default when their key is absent, and both
 * setters write through setString.
 */
package com.fenletor.android.mezzo.helper;

import android.content.SharedPreferences;

import com.fenletor.android.mezzo.MezzoApplicationKt;

public class AlertHelper {
    private static final String SETTINGS_KEY_ALERT_MESSAGE = "SETTINGS_KEY_ALERT_MESSAGE";
    private static final String SETTINGS_KEY_ALERT_OPTION = "SETTINGS_KEY_ALERT_OPTION";
    private static final String SETTINGS_KEY_NOTIFICATION_ALARMS = "SETTINGS_KEY_NOTIFICATION_ALARMS";

    public static String getMessage() {
        return getPreferences().getString(SETTINGS_KEY_ALERT_MESSAGE, null);
    }

    public static AlertOption getAlertOption() {
        // The option is stored by enum name, so valueOf turns it back, and with nothing stored the
        // default is the name ONCE. A stored string that is not a constant name makes valueOf
        // throw IllegalArgumentException.
        return AlertOption.valueOf(getPreferences().getString(SETTINGS_KEY_ALERT_OPTION,
                AlertOption.ONCE.toString()));
    }

    public static void setMessage(String message) {
        setString(SETTINGS_KEY_ALERT_MESSAGE, message);
    }

    public static void setAlertOptions(AlertOption alertOptions) {
        // A null option leaves the stored value unchanged instead of writing null.
        if (alertOptions != null) {
            setString(SETTINGS_KEY_ALERT_OPTION, alertOptions.toString());
        }
    }

    public static boolean isNotifyAlarms() {
        // Defaults to true while the key is absent.
        return getPreferences().getBoolean(SETTINGS_KEY_NOTIFICATION_ALARMS, true);
    }

    private static void setString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // it returns before the write finishes.
        getPreferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences() {
        return MezzoApplicationKt.getPreferences();
    }

    public enum AlertOption {
        ONCE("Once"),
        MIN_5("5 Mins"),
        MIN_10("10 Mins");

        public String str;

        AlertOption(String str) {
            this.str = str;
        }

        /**
         * Looks up by display label, not by enum name: "5 Mins" gives MIN_5, while "MIN_5", an
         * unknown label or null all give null.
         */
        public static AlertOption findByStr(String label) {
            if (label == null) return null;
            for (AlertOption option : values()) {
                if (option.str.equals(label)) return option;
            }
            return null;
        }
    }
}
