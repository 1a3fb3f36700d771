/*
 * Base for responses whose integer code must come from a set each subclass defines; the code is
 * stored once and returned by getCode.
 */
package com.fenletor.android.mezzo.api.response.base;

import com.fenletor.android.mezzo.api.response.BaseResponse;

import java.util.ArrayList;

public abstract class BaseCodeSetResponse extends BaseResponse {

    private int mCode;

    public BaseCodeSetResponse(int code) {
        super();
        // This abstract call runs during construction, before any subclass field initializers, and
        // the int is autoboxed for contains.
        if (!getAcceptableCodes().contains(code)) {
            throw new IllegalArgumentException("Code '" + code + "' is no acceptable");
        }
        mCode = code;
    }

    @Override
    public int getCode() {
        return mCode;
    }

    protected abstract ArrayList<Integer> getAcceptableCodes();
}
