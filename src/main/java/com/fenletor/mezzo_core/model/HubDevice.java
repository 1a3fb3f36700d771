/*
 * Holds where a hub can be reached (ip and port), its ssid and its serial; the three-argument
 * constructor leaves serial null, which toString prints as "null".
 */
package com.fenletor.mezzo_core.model;

public class HubDevice {

    public String ip;
    public int port;
    public String ssid;
    public String serial;

    public HubDevice(String ip, int port, String ssid) {
        this.ip = ip;
        this.port = port;
        this.ssid = ssid;
        this.serial = null;
    }

    public HubDevice(String ip, int port, String ssid, String serial) {
        this.ip = ip;
        this.port = port;
        this.ssid = ssid;
        this.serial = serial;
    }

    @Override
    public String toString() {
        return "HubDevice ip: " + ip + " port: " + port
                + " ssid: " + ssid +" serial: "+serial;
    }
}
