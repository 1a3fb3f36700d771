/*
 * Holds ten hardware and firmware identification strings as public mutable fields, all set
 * together by the constructor. Equality and hashing compare every field by value, so two instances
 * built from the same strings compare equal and hash alike. Any field may be null.
 */
package com.fenletor.android.mezzo.preferences;

import java.util.Objects;

public class MezzoAboutConfig {
    public String bootloader;
    public String cellular;
    public String imei;
    public String hardware;
    public String firmware;
    public String simIccid;
    public String voiceFile;
    public String zwave;
    public String deviceSerial;
    public String routerRev;

    /**
     * Arguments are stored as given, with no null or format checks. Their order must match the
     * field list: all ten share one type, so a swapped pair still compiles.
     */
    public MezzoAboutConfig(String bootloader, String cellular, String imei, String hardware, String firmware, String simIccid, String voiceFile, String zwave, String deviceSerial, String routerRev) {
        this.bootloader = bootloader;
        this.cellular = cellular;
        this.imei = imei;
        this.hardware = hardware;
        this.firmware = firmware;
        this.simIccid = simIccid;
        this.voiceFile = voiceFile;
        this.zwave = zwave;
        this.deviceSerial = deviceSerial;
        this.routerRev = routerRev;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (o == null || getClass() != o.getClass()) {
            // An exact class match is required, so a subclass instance never equals a plain one,
            // even with identical fields.
            return false;
        }
        MezzoAboutConfig config = (MezzoAboutConfig) o;
        // Objects.equals treats two nulls as equal and a null against a value as unequal, so an
        // instance with all fields null equals only another all-null one.
        return Objects.equals(bootloader, config.bootloader) && Objects.equals(cellular, config.cellular) &&
                Objects.equals(imei, config.imei) && Objects.equals(hardware, config.hardware) &&
                Objects.equals(firmware, config.firmware) && Objects.equals(simIccid, config.simIccid) &&
                Objects.equals(voiceFile, config.voiceFile) && Objects.equals(zwave, config.zwave) &&
                Objects.equals(deviceSerial, config.deviceSerial) && Objects.equals(routerRev, config.routerRev);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal instances keep equal hash
        // codes; a field added to one method must go into the other too.
        return Objects.hash(bootloader, cellular, imei, hardware, firmware, simIccid, voiceFile, zwave, deviceSerial, routerRev);
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from the constructor, starting with firmware. The
        // result includes the IMEI and SIM ICCID values verbatim.
        return "MezzoAboutConfig{" +
                "firmware='" + firmware + '\'' +
                ", deviceSerial='" + deviceSerial + '\'' +
                ", cellular='" + cellular + '\'' +
                ", imei='" + imei + '\'' +
                ", simIccid='" + simIccid + '\'' +
                ", hardware='" + hardware + '\'' +
                ", bootloader='" + bootloader + '\'' +
                ", zwave='" + zwave + '\'' +
                ", voiceFile='" + voiceFile + '\'' +
                ", routerRev='" + routerRev + '\'' +
                '}';
    }
}
