/*
 * Response with no stored code, where getCode reports the fixed value -1.
 */
package com.fenletor.android.mezzo.api.response.base;

import com.fenletor.android.mezzo.api.response.BaseResponse;

public class BaseNotEventResponse extends BaseResponse {
    @Override
    public int getCode() {
        return -1;
    }
}
