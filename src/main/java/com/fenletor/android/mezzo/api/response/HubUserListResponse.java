/*
 * Response carrying the hub's user list, with the fixed code 54.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.model.devices.HubUser;

import java.util.List;

public class HubUserListResponse extends BaseResponse {
    public List<HubUser> hubUsers;

    public HubUserListResponse(List<HubUser> hubUsers) {
        this.hubUsers = hubUsers;
    }

    @Override
    public int getCode() {
        return 54;
    }
}
