/*
 * Gson mapping that adds the unit_token value to the shared error fields.
 */
package com.fenletor.android.mezzo.api.response.json;

import com.google.gson.annotations.SerializedName;

public class UnitTokenJsonResponse extends BaseJsonResponse {

    @SerializedName("unit_token")
    public String unitToken;
}
