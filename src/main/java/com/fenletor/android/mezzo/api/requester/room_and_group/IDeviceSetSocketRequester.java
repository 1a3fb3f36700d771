/*
 * Contract for listing, creating, updating and deleting rooms and groups on the hub, each
 * returning a response object.
 */
package com.fenletor.android.mezzo.api.requester.room_and_group;

import com.fenletor.android.mezzo.api.response.HubSimpleModelListResponse;
import com.fenletor.android.mezzo.api.response.HubSimpleModelResponse;
import com.fenletor.android.mezzo.model.DeviceSet;

public interface IDeviceSetSocketRequester {
    /**
     * The implementation shown returns null for any type other than group or room.
     */
    HubSimpleModelListResponse getDeviceSetList(int typeDeviceSet);

    HubSimpleModelResponse updateDeviceSet(DeviceSet deviceSet);

    HubSimpleModelResponse deleteDeviceSet(DeviceSet deviceSet);

    HubSimpleModelResponse createDeviceSet(DeviceSet deviceSet);
}
