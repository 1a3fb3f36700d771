/*
 * Single-model response whose code is fixed at construction. The model is either given up front,
 * as on create, or attached later by the setter. Otherwise it stays null.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.mezzo_core.model.RoomGroupBase;

public class HubSimpleModelResponse extends BaseResponse {
    private RoomGroupBase hubSimpleModel;
    private int code;

    public HubSimpleModelResponse(RoomGroupBase hubSimpleModel, int code) {
        this.hubSimpleModel = hubSimpleModel;
        this.code = code;
    }

    public HubSimpleModelResponse(int code) {
        this.code = code;
    }

    public void setHubSimpleModel(RoomGroupBase hubSimpleModel) {
        this.hubSimpleModel = hubSimpleModel;
    }

    public RoomGroupBase getHubSimpleModel() {
        return hubSimpleModel;
    }

    @Override
    public int getCode() {
        return code;
    }
}
