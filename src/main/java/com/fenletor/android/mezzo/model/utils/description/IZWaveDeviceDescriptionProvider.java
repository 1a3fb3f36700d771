/*
 * Contract for turning a Z-Wave basic, generic and specific class triple, bundled in ZWType, into
 * readable description text.
 */
package com.fenletor.android.mezzo.model.utils.description;

public interface IZWaveDeviceDescriptionProvider {

    class ZWType {
        int basic;
        int generic;
        int specific;

        public ZWType(int basic, int generic, int specific) {
            this.basic = basic;
            this.generic = generic;
            this.specific = specific;
        }
    }

    String getZWaveDeviceDescription(ZWType zwType);
}
