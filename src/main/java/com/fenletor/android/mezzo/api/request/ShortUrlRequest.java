package com.fenletor.android.mezzo.api.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Wrapper of request for cutting long urls into the short ones.
 */
public class ShortUrlRequest implements Serializable {

    /**
     * Serialized under the key longUrl, not under the field name.
     */
    @SerializedName("longUrl")
    public String url;

    public ShortUrlRequest(String url) {
        this.url = url;
    }
}
