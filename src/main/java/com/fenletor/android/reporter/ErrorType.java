/*
 * Lists the report kinds, each tying together a display string resource, a numeric code and a
 * string resource for the JSON value; fromCode maps a stored code back to its constant.
 */
package com.fenletor.android.reporter;

import com.fenletor.croket.R;

public enum ErrorType {
    CRASH(R.string.com_fenletor_croket_error_type_crash, 0, R.string.com_fenletor_croket_json_error_type_value_crash),
    LOGIC_BUG(R.string.com_fenletor_croket_error_type_logic_bug, 1, R.string.com_fenletor_croket_json_error_type_value_logic),
    UI_BUG(R.string.com_fenletor_croket_error_type_ui_bug, 2, R.string.com_fenletor_croket_json_error_type_value_ui),
    FEEDBACK(R.string.com_fenletor_croket_error_type_feedback, 3, R.string.com_fenletor_croket_json_error_type_value_feedback);

    private int nameId;
    private int code;
    private int jsonKeyId;

    ErrorType(int nameId, int code, int jsonKeyId) {
        this.nameId = nameId;
        this.code = code;
        this.jsonKeyId = jsonKeyId;
    }

    public int getName() {
        return nameId;
    }

    public int getJsonKeyId() {
        return jsonKeyId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches, so 2
     * yields UI_BUG; a code outside 0 to 3 throws a RuntimeException instead of returning null.
     */
    public static ErrorType fromCode(int code) {
        for (int i = 0; i < ErrorType.values().length; i++) {
            if (ErrorType.values()[i].code == code) {
                return ErrorType.values()[i];
            }
        }

        throw new RuntimeException("Unknown Error Type code " + code);
    }
}
