/*
 * List response over DeviceSet models whose code is fixed by the constructor. The list stays null
 * until set, which is the case on the requester's failure paths.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.model.DeviceSet;

import java.util.List;

public class HubSimpleModelListResponse<T extends DeviceSet<T>> extends BaseResponse {
    private List<T> hubSimpleModelList;
    private int code;

    public HubSimpleModelListResponse(int code) {
        this.code = code;
    }

    public void setHubSimpleModelList(List<T> hubSimpleModelList) {
        this.hubSimpleModelList = hubSimpleModelList;
    }

    public List<T> getHubSimpleModelList() {
        return hubSimpleModelList;
    }

    @Override
    public int getCode() {
        return code;
    }
}
