/*
 * Pairs generic and specific class numbers stored by Cupboard; the field generic maps to the
 * column named "general".
 */
package com.fenletor.android.mezzo.model.types;

import nl.qbusict.cupboard.annotation.Column;

public class ZWaveSubDeviceType {
    @Column("general")
    public int generic;
    @Column("specific")
    public int specific;

    public ZWaveSubDeviceType() {
    }

    public ZWaveSubDeviceType(int generic, int specific) {
        this.generic = generic;
        this.specific = specific;
    }
}
