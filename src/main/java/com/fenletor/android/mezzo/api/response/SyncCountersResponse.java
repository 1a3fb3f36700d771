/*
 * Response with code -1 holding three sync counters (general, scene and zwave), which are readable
 * only through getters after construction. toString lists all three for logging.
 */
package com.fenletor.android.mezzo.api.response;

public class SyncCountersResponse extends BaseResponse {
    private int general;
    private int scene;
    private int zwave;

    public SyncCountersResponse(int general, int scene, int zwave) {
        this.general = general;
        this.scene = scene;
        this.zwave = zwave;
    }

    public int getGeneral() {
        return general;
    }

    public int getScene() {
        return scene;
    }

    public int getZwave() {
        return zwave;
    }

    @Override
    public String toString() {
        return "SyncCountersResponse{" +
                "general=" + general +
                ", scene=" + scene +
                ", zwave=" + zwave +
                '}';
    }

    @Override
    public int getCode() {
        return -1;
    }
}
