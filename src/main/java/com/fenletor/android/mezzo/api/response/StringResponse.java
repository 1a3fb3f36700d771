/*
 * Response carrying a text payload together with a code chosen by the caller.
 */
package com.fenletor.android.mezzo.api.response;

public class StringResponse extends BaseResponse {
    public final String text;
    public final int code;

    public StringResponse(String text, int code) {
        this.text = text;
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
