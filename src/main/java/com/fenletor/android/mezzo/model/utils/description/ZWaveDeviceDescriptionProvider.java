/*
 * Turns a Z-Wave device's generic class into a localized description. It uses a static table,
 * filled once when the class loads, that maps generic class numbers to string resources. Each
 * instance holds only the Context used to resolve the chosen resource. Only the generic field of
 * ZWType is read; basic and specific are ignored.
 */
package com.fenletor.android.mezzo.model.utils.description;

import android.content.Context;

import com.fenletor.android.mezzo.R;

import java.util.Map;
import java.util.TreeMap;

public class ZWaveDeviceDescriptionProvider implements IZWaveDeviceDescriptionProvider {

    /**
     * Shared by all instances and written only by the static block. TreeMap keeps the keys sorted,
     * but lookups here are by exact key.
     */
    private static Map<Integer, Integer> descriptionMap = new TreeMap<>();


    private Context context;

    public ZWaveDeviceDescriptionProvider(Context context) {
        this.context = context;
    }

    // Z-Wave generic device class -> description string resource
    static {
        descriptionMap.put(0x00, R.string.zwave_device_generic_desc_unknown);
        descriptionMap.put(0x01, R.string.zwave_device_generic_desc_generic_controller);
        descriptionMap.put(0x02, R.string.zwave_device_generic_desc_static_controller);
        descriptionMap.put(0x03, R.string.zwave_device_generic_desc_av_control_point);
        descriptionMap.put(0x04, R.string.zwave_device_generic_desc_display);
        descriptionMap.put(0x05, R.string.zwave_device_generic_desc_network_extender);
        descriptionMap.put(0x06, R.string.zwave_device_generic_desc_appliance);
        descriptionMap.put(0x07, R.string.zwave_device_generic_desc_sensor_notification);
        descriptionMap.put(0x08, R.string.zwave_device_generic_desc_thermostat);
        descriptionMap.put(0x09, R.string.zwave_device_generic_desc_window_covering);
        descriptionMap.put(0x0f, R.string.zwave_device_generic_desc_repeater);
        descriptionMap.put(0x10, R.string.zwave_device_generic_desc_binary_switch);
        descriptionMap.put(0x11, R.string.zwave_device_generic_desc_multilevel_switch);
        descriptionMap.put(0x12, R.string.zwave_device_generic_desc_switch_remote);
        descriptionMap.put(0x13, R.string.zwave_device_generic_desc_switch_toggle);
        descriptionMap.put(0x15, R.string.zwave_device_generic_desc_zip_node);
        descriptionMap.put(0x16, R.string.zwave_device_generic_desc_ventilation);
        descriptionMap.put(0x17, R.string.zwave_device_generic_desc_security_panel);
        descriptionMap.put(0x18, R.string.zwave_device_generic_desc_wall_controller);
        descriptionMap.put(0x20, R.string.zwave_device_generic_desc_binary_sensor);
        descriptionMap.put(0x21, R.string.zwave_device_generic_desc_multilevel_sensor);
        descriptionMap.put(0x31, R.string.zwave_device_generic_desc_meter);
        descriptionMap.put(0x40, R.string.zwave_device_generic_desc_entry_control);
        descriptionMap.put(0x50, R.string.zwave_device_generic_desc_semi_interoperable);
        // Keys not listed, such as 0x0a through 0x0e, 0x14 or anything above 0xff, have no entry.
        descriptionMap.put(0xff, R.string.zwave_device_generic_desc_interoperable);


    }


    @Override
    public String getZWaveDeviceDescription(ZWType zwType) {

        // zwType.generic is boxed to Integer for the lookup. A class number with no entry, such as
        // 0x14 or 0x30, falls back to the unknown text, the same resource 0x00 maps to. A null
        // zwType throws here.
        Integer res = descriptionMap.get(zwType.generic);
        if (res == null) {
            res = R.string.zwave_device_generic_desc_unknown;
        }
        return context.getString(res);
    }
}
