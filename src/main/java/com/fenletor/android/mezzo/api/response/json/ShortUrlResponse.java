/*
 * Gson mapping of a shortened-URL reply, where the JSON key id holds the short URL.
 */
package com.fenletor.android.mezzo.api.response.json;

import com.google.gson.annotations.SerializedName;

public class ShortUrlResponse extends BaseJsonResponse {
    @SerializedName("kind")
    public String kind;
    @SerializedName("id")
    public String shortUrl;
    @SerializedName("longUrl")
    public String longUrl;
}
