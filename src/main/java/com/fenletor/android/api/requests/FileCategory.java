/*
 * Pairs each file category with the lowercase form of its name, which getValue returns.
 */
package com.fenletor.android.api.requests;

public enum FileCategory {
    OTHER("other"),
    LOG("log"),
    SCREENSHOT("screenshot"),
    TECHNICAL("technical");

    String value;

    FileCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
