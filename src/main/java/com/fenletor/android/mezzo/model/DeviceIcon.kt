/*
 * Maps each numeric icon code to a drawable resource and a string resource, so one Int can be
 * turned back into the picture and label shown for a device. Codes run from 1 to 185 in
 * declaration order, so each entry's code is its ordinal plus one. getByCode resolves a code by
 * scanning the entries in that order. Any code with no entry resolves to UNKNOWN, so a lookup
 * never yields null.
 */
package com.fenletor.android.mezzo.model

import com.fenletor.android.mezzo.R

/**
 * code is the only value getByCode compares against, so it must stay unique and unchanged for an
 * entry. icon and description are Android resource ids from R, which the build generates and may
 * renumber, so code is the stable key here. A new entry needs its own code, drawable and string
 * resource.
 */
enum class DeviceIcon(val code: Int, val icon: Int, val description: Int) {
    /**
     * The first entry takes code 1 and each following line adds one, so PIR has ordinal 0 and code
     * 1. A code of 0 or below matches nothing and falls back to UNKNOWN.
     */
    PIR(1, R.drawable.ic_devices_pir, R.string.device_icon_zw_pirsensor),
    GLASS_BREAK_SENSOR(2, R.drawable.ic_devices_glassbreak, R.string.device_icon_zw_glassbreak),
    DOOR_SENSOR(3, R.drawable.ic_devices_door_sensor, R.string.device_icon_door_sensor),
    SMOKE_ALARM(4, R.drawable.ic_devices_smoke_alarm, R.string.device_icon_smoke_alarm),
    PANIC_BUTTON_KEYFOB(5, R.drawable.ic_devices_panic_button_keyfob, R.string.device_icon_panic_button_keyfob),
    FOUR_BUTTON_KEYFOB(6, R.drawable.ic_devices_4_button_keyfob, R.string.device_icon_four_panic_button_keyfob),
    WINDOW_SENSOR(7, R.drawable.ic_devices_window_sensor, R.string.device_icon_window),
    CURTAIN(8, R.drawable.ic_devices_curtain, R.string.device_icon_zw_curtain),
    DOOR_LOCK(9, R.drawable.ic_devices_doorlock, R.string.device_icon_zw_door_lock),
    ENERGY(10, R.drawable.ic_devices_energy, R.string.device_icon_zw_energy),
    /**
     * ZW_FAN (11) and FAN (61) are separate entries with their own drawables and strings. The same
     * holds for ZW_FRIDGE (12) and FRIDGE (65), and for ZW_TV (22) and TV (90), so choosing an
     * entry by a similar name gives a different code.
     */
    ZW_FAN(11, R.drawable.ic_devices_fan, R.string.device_icon_zw_fan),
    ZW_FRIDGE(12, R.drawable.ic_devices_fridge, R.string.device_icon_zw_fridge),
    GARAGE_DOOR(13, R.drawable.ic_devices_garagedoor, R.string.device_icon_zw_garage_door),
    LAMP(14, R.drawable.ic_devices_lamp, R.string.device_icon_zw_lamp),
    LIGHT_BULB(15, R.drawable.ic_devices_light_bulb, R.string.device_icon_zw_light_bulb),
    POOL(16, R.drawable.ic_devices_pool, R.string.device_icon_zw_pool),
    SIREN(17, R.drawable.ic_devices_siren, R.string.device_icon_zw_siren),
    TEMP_SENSOR(18, R.drawable.ic_devices_thermostat, R.string.device_icon_zw_thermostat),
    WATER_STORAGE(19, R.drawable.ic_devices_water_storage, R.string.device_icon_zw_water_storage),
    WATER_SENSOR(20, R.drawable.ic_devices_water_sensor, R.string.device_icon_zw_water),
    CO2(21, R.drawable.ic_devices_zw_co2, R.string.device_icon_zw_co2),
    ZW_TV(22, R.drawable.ic_devices_zw_tv, R.string.device_icon_zw_tv),
    MOTION_SENSOR(23, R.drawable.ic_devices_zw_motionsensor, R.string.device_icon_zw_motionsensor),
    SMOKE_SENSOR(24, R.drawable.ic_devices_smoke_sensor, R.string.device_icon_zw_smoke_sensor),
    ENERGY_METER(25, R.drawable.ic_devices_energy_meter, R.string.device_icon_zw_energy_meter),
    AIRCON(26, R.drawable.ic_devices_clim, R.string.device_icon_zw_clim),
    CEILING_FAN(27, R.drawable.ic_devices_ceiling_fan, R.string.device_icon_zw_celling_fan),
    DIMMER(28, R.drawable.ic_device_dimmer, R.string.device_icon_zw_dimmer),
    GAS_METER(29, R.drawable.ic_devices_gas_meter, R.string.device_icon_zw_gas_meter),
    /**
     * ZW_LIGHT_SWITCH (30), LIGHT_SWITCH (78) and LIGHT_SWITCH_ON (121) are three distinct
     * entries, each with its own drawable and label key.
     */
    ZW_LIGHT_SWITCH(30, R.drawable.ic_devices_light_switch, R.string.device_icon_zw_light_switch),
    /**
     * This drawable is water_meter, and UNKNOWN's is unknown_device; every other entry's drawable
     * name starts with ic_, so a search or rename over ic_ drawables will not reach these two.
     */
    WATER_METER(31, R.drawable.water_meter, R.string.device_icon_zw_water_meter),
    REPEATER(32, R.drawable.ic_devices_zwave_repeater, R.string.device_icon_zw_repeater),
    /**
     * UNKNOWN is the fallback target of getByCode, so removing or renaming it breaks the
     * companion. It also has a real code, 33, so getByCode(33) and getByCode(999) return the same
     * entry and a caller cannot tell them apart from the result.
     */
    UNKNOWN(33, R.drawable.unknown_device, R.string.device_icon_zw_unknown),
    LUX_METER(34, R.drawable.ic_devices_lux_meter, R.string.device_icon_zw_lux_meter),
    NATURAL_GAS(35, R.drawable.ic_devices_natural_gas, R.string.device_icon_zw_natural_gas),
    AV(36, R.drawable.ic_devices_av, R.string.device_icon_zw_av),
    HUMIDITY(37, R.drawable.ic_devices_humidity, R.string.device_icon_zw_humidity),
    MULTISENSOR(38, R.drawable.ic_devices_multisensor, R.string.device_icon_zw_multisensor),
    /**
     * POWER_POINT (39) and POWERPOINT (80) are separate entries, as are ZW_POWER_STRIP (40) and
     * POWER_STRIP (125), each pair with different drawables and strings.
     */
    POWER_POINT(39, R.drawable.ic_devices_powerpoint, R.string.device_icon_zw_powerpoint),
    ZW_POWER_STRIP(40, R.drawable.ic_devices_power_strip, R.string.device_icon_zw_power_strip),
    /**
     * ZW_STEREO (41) and STEREO (89) differ in the same way, and DARK_STEREO (88) is a third
     * entry.
     */
    ZW_STEREO(41, R.drawable.ic_devices_stereo, R.string.device_icon_zw_stereo),
    UV_SENSOR(42, R.drawable.ic_devices_uv_sensor, R.string.device_icon_zw_uv),
    VIBRATION(43, R.drawable.ic_devices_vibration, R.string.device_icon_zw_vibration),
    /**
     * CAMERA's label key is camera_icon_desc rather than a device_icon_ key, so editing that
     * string also changes any other place that shows the same key.
     */
    CAMERA(44, R.drawable.ic_devices_camera, R.string.camera_icon_desc),
    NOTIFICATION(45, R.drawable.ic_devices_zw_notification, R.string.device_icon_notification),
    METER_GENERIC(46, R.drawable.ic_devices_generic_meter, R.string.device_icon_zw_meter_generic),
    /**
     * MEZZO_LIGHT's label key is settings_mezzo_light, outside the device_icon_ keys, so its text
     * follows whatever that key holds.
     */
    MEZZO_LIGHT(47, R.drawable.ic_mezzo_lights_high, R.string.settings_mezzo_light),
    ANTENNA(48, R.drawable.ic_devices_antenna, R.string.device_icon_antenna),
    BURNING_DOWN_HOUSE(49, R.drawable.ic_burning_down_house, R.string.device_icon_burning_house),
    CAR(50, R.drawable.ic_devices_car, R.string.device_icon_car),
    CAT(51, R.drawable.ic_devices_cat, R.string.device_icon_cat),
    CHRISTMAS_TREE(52, R.drawable.ic_devices_christmas_tree, R.string.device_icon_christmas_tree),
    BEAUTIFUL_CHRISTMAS_TREE(53, R.drawable.ic_devices_happy_christmas_tree, R.string.device_icon_beautiful_christmas_tree),
    CINEMA(54, R.drawable.ic_devices_cinema, R.string.device_icon_cinema),
    COFFEE_MACHINE_LATTE(55, R.drawable.ic_devices_coffee_machine, R.string.device_icon_coffee_machine),
    /**
     * COFFEE_MACHINE (56) uses the _2 drawable and label, while COFFEE_MACHINE_LATTE (55) uses the
     * unsuffixed ic_devices_coffee_machine drawable and device_icon_coffee_machine key.
     */
    COFFEE_MACHINE(56, R.drawable.ic_coffee_machine_2, R.string.device_icon_coffee_machine_2),
    COMPUTER(57, R.drawable.ic_computer, R.string.device_icon_computer),
    DOOR(58, R.drawable.ic_door, R.string.device_icon_door),
    DARK_DOOR(59, R.drawable.ic_dark_door, R.string.device_icon_dark_door),
    EIGHT_BALL(60, R.drawable.ic_eight_ball, R.string.device_icon_eight_ball),
    FAN(61, R.drawable.ic_fan, R.string.device_icon_fan),
    DARK_FAN(62, R.drawable.ic_dark_fan, R.string.device_icon_dark_fan),
    BIG_FAN(63, R.drawable.ic_big_fan, R.string.device_icon_big_fan),
    FIRE(64, R.drawable.ic_fire, R.string.device_icon_fire),
    FRIDGE(65, R.drawable.ic_fridge, R.string.device_icon_fridge),
    BIG_FRIDGE(66, R.drawable.ic_big_fridge, R.string.device_icon_big_fridge),
    GARAGE(67, R.drawable.ic_garage, R.string.device_icon_garage),
    OPENED_GARAGE(68, R.drawable.ic_opened_garage, R.string.device_icon_opened_garage),
    GARAGE_CAR(69, R.drawable.ic_garage_car, R.string.device_icon_garage_car),
    HOME_SECURITY_ALARM(70, R.drawable.ic_home_security_alarm, R.string.device_icon_home_security_alarm),
    BIG_HOME(71, R.drawable.ic_big_home, R.string.device_icon_big_home),
    HOME_PLANT(72, R.drawable.ic_home_plant, R.string.device_icon_home_plant),
    HOME(73, R.drawable.ic_home, R.string.device_icon_home),
    KETTLE(74, R.drawable.ic_kettle, R.string.device_icon_kettle),
    BOILING_KETTLE(75, R.drawable.ic_boiling_kettle, R.string.device_icon_boiling_kettle),
    KITCHEN(76, R.drawable.ic_kitchen, R.string.device_icon_kitchen),
    KITTEN(77, R.drawable.ic_kitten, R.string.device_icon_kitten),
    LIGHT_SWITCH(78, R.drawable.ic_light_switch, R.string.device_icon_light_switch),
    MUSIC(79, R.drawable.ic_music, R.string.device_icon_music),
    POWERPOINT(80, R.drawable.ic_powerpoint, R.string.device_icon_powerpoint),
    PUMP(81, R.drawable.ic_pump, R.string.device_icon_pump),
    SHATTERED_WINDOW(82, R.drawable.ic_shattered_window, R.string.device_icon_shattered_window),
    SHOWER(83, R.drawable.ic_shower, R.string.device_icon_shower),
    SOFA(84, R.drawable.ic_sofa, R.string.device_icon_sofa),
    SPEAKER(85, R.drawable.ic_speaker, R.string.device_icon_speaker),
    STAIRS(86, R.drawable.ic_stairs, R.string.device_icon_stairs),
    BIG_STAIRS(87, R.drawable.ic_big_stairs, R.string.device_icon_big_stairs),
    DARK_STEREO(88, R.drawable.ic_dark_stereo, R.string.device_icon_dark_stereo),
    STEREO(89, R.drawable.ic_stereo, R.string.device_icon_stereo),
    TV(90, R.drawable.ic_tv, R.string.device_icon_tv),
    FULL_TV(91, R.drawable.ic_full_tv, R.string.device_icon_full_tv),
    TOILETS(92, R.drawable.ic_toilets, R.string.device_icon_toilets),
    WALL_PLUG_TYPE(93, R.drawable.ic_wall_plug_type, R.string.device_icon_wall_plug_type),
    WATTER_PUMP(94, R.drawable.ic_water_pump, R.string.device_icon_water_pump),
    BILLIARD_AND_BALL(95, R.drawable.ic_billard_and_ball, R.string.device_icon_billiard_and_ball),
    BOOKCASE(96, R.drawable.ic_bookcase, R.string.device_icon_bookcase),
    BOOKS(97, R.drawable.ic_books, R.string.device_icon_books),
    BROKEN_WINDOW(98, R.drawable.ic_broken_window, R.string.device_icon_broken_window),
    BULB(99, R.drawable.ic_bulb, R.string.device_icon_bulb),
    GLOWING_BULB(100, R.drawable.ic_glowing_bulb, R.string.device_icon_glowing_bulb),
    SWITCH(101, R.drawable.ic_switch, R.string.device_icon_switch),
    BUTTONS(102, R.drawable.ic_buttons, R.string.device_icon_buttons),
    CHARGER(103, R.drawable.ic_charger, R.string.device_icon_charger),
    BIG_CHARGER(104, R.drawable.ic_big_charger, R.string.device_icon_big_charger),
    DARK_CO2(105, R.drawable.ic_dark_co2, R.string.device_icon_dark_co2),
    CONDITIONER_COLD_AIR(106, R.drawable.ic_conditioner_with_cold_air, R.string.device_icon_conditioner_with_cold_air),
    /**
     * CURTAINS (107) is a separate entry from CURTAIN (8), with a different drawable and label
     * key.
     */
    CURTAINS(107, R.drawable.ic_curtains, R.string.device_icon_curtains),
    WATER_DROP(108, R.drawable.ic_drop, R.string.device_icon_drop),
    BIG_DROP(109, R.drawable.ic_big_drop, R.string.device_icon_big_drop),
    GATE(110, R.drawable.ic_gate, R.string.device_icon_gate),
    WIFI_GATE(111, R.drawable.ic_wifi_gate, R.string.device_icon_wifi_gate),
    GATES(112, R.drawable.ic_gates, R.string.device_icon_gates),
    BIG_GAZEBO(113, R.drawable.ic_big_gazebo, R.string.device_icon_big_gazebo),
    GAZEBO(114, R.drawable.ic_gazebo, R.string.device_icon_gazebo),
    HEATER(115, R.drawable.ic_heater, R.string.device_icon_heater),
    WARM_HEATER(116, R.drawable.ic_warm_heater, R.string.device_icon_warm_heater),
    INSECT_LAMP_KILLER(117, R.drawable.ic_insect_lamp_killer, R.string.device_icon_insect_lamp_killer),
    BED_LAMP(118, R.drawable.ic_bed_lamp, R.string.device_icon_bed_lamp),
    GLOWING_LAMP(119, R.drawable.ic_glowing_lamp, R.string.device_icon_glowing_lamp),
    LARGE_SOFA(120, R.drawable.ic_large_sofa, R.string.device_icon_large_sofa),
    LIGHT_SWITCH_ON(121, R.drawable.ic_light_switch_on, R.string.device_icon_light_switch_on),
    MEDICAL(122, R.drawable.ic_medical, R.string.device_icon_medical),
    CROSS(123, R.drawable.ic_cross, R.string.device_icon_cross),
    PEPPER_GRINDER(124, R.drawable.ic_peper_grinder, R.string.device_icon_pepper_grinder),
    POWER_STRIP(125, R.drawable.ic_power_strip, R.string.device_icon_power_strip),
    PUPPY(126, R.drawable.ic_puppy, R.string.device_icon_puppy),
    FULL_PUPPY(127, R.drawable.ic_full_puppy, R.string.device_icon_full_puppy),
    READING_LAMP_SCHEME(128, R.drawable.ic_reading_lamp_scheme, R.string.device_icon_reading_lamp_scheme),
    READING_LAMP(129, R.drawable.ic_reading_lamp, R.string.device_icon_reading_lamp),
    REMOTE(130, R.drawable.ic_remote, R.string.device_icon_remote),
    REMOTE_DARK(131, R.drawable.ic_remote_dark, R.string.device_icon_remote_dark),
    SOLAR(132, R.drawable.ic_solar, R.string.device_icon_solar),
    SOLAR_LAMP(133, R.drawable.ic_solar_lamp, R.string.device_icon_solar_lamp),
    SOLAR_PANELS(134, R.drawable.ic_solar_panels, R.string.device_icon_solar_panels),
    STANDING_LAMP(135, R.drawable.ic_standing_lamp, R.string.device_icon_standing_lamp),
    STANDING_LAMP_BIG(136, R.drawable.ic_standing_lamp_big, R.string.device_icon_standing_lamp_big),
    STUDIO_MICROPHONE(137, R.drawable.ic_studio_microphone, R.string.device_icon_studio_microphone),
    SUN(138, R.drawable.ic_sun, R.string.device_icon_sun),
    BRIGHT_SUN(139, R.drawable.ic_sun_bright, R.string.device_icon_sun_bright),
    SWITCH_HORIZONTAL(140, R.drawable.ic_switch_horizontal, R.string.device_icon_switch_horizontal),
    SWITCH_VERTICAL(141, R.drawable.ic_switch_vertical, R.string.device_icon_switch_vertical),
    SWITCH_WIFI(142, R.drawable.ic_switch_wifi, R.string.device_icon_switch_wifi),
    POWER_BUTTON(143, R.drawable.ic_power_button, R.string.device_icon_power_button),
    TAP(144, R.drawable.ic_tap, R.string.device_icon_tap),
    FAUSET(145, R.drawable.ic_faucet, R.string.device_icon_faucet),
    THERMOSTAT_DARK(146, R.drawable.ic_thermostat_dark, R.string.device_icon_thermostat_dark),
    THERMOSTAT(147, R.drawable.ic_thermostat, R.string.device_icon_thermostat),
    TREE_LIGHT(148, R.drawable.ic_tree_lights, R.string.device_icon_tree_lights),
    /**
     * HUB's label key is settings_home_mezzo, whereas HUB_2 (157) uses its own device_icon_hub_2
     * key, so the two can show unrelated texts.
     */
    HUB(149, R.drawable.ic_hub, R.string.settings_home_mezzo),
    ROUTER(150, R.drawable.ic_router, R.string.device_icon_router),
    POOL_2(151, R.drawable.ic_pool_2, R.string.device_icon_pool_2),
    POOL_3(152, R.drawable.ic_pool_3, R.string.device_icon_pool_3),
    WALL_LIGHT(153, R.drawable.ic_wall_light, R.string.device_icon_wall_light),
    /**
     * The name suffix does not follow code order: WALL_LIGHT_3 has code 154 and WALL_LIGHT_2 has
     * code 155, so map codes by their numbers, not by the suffix.
     */
    WALL_LIGHT_3(154, R.drawable.ic_wall_light_3, R.string.device_icon_wall_light_3),
    WALL_LIGHT_2(155, R.drawable.ic_wall_light_2, R.string.device_icon_wall_light_2),
    LAPTOP(156, R.drawable.ic_laptop, R.string.device_icon_laptop),
    HUB_2(157, R.drawable.ic_hub_2, R.string.device_icon_hub_2),
    FLOOD_LIGHTS(158, R.drawable.ic_flood_lights, R.string.device_icon_flood_lights),
    DOWN_LIGHT(159, R.drawable.ic_down_light, R.string.device_icon_down_light),
    DOOR_LOCK_2(160, R.drawable.ic_door_lock_2, R.string.device_icon_door_lock_2),
    DOOR_LOCK_3(161, R.drawable.ic_door_lock_3, R.string.device_icon_door_lock_3),
    COMPUTER_2(162, R.drawable.ic_computer_2, R.string.device_icon_computer_2),
    TD_PRINTER(163, R.drawable.ic_3d_printer, R.string.device_icon_3d_printer),
    CEILING_BULBS(164, R.drawable.ic_ceiling_bulbs, R.string.device_icon_ceiling_bulbs),
    CHARGER_2(165, R.drawable.ic_charger_2, R.string.device_icon_charger_2),
    COMPUTER_3(166, R.drawable.ic_computer_3, R.string.device_icon_computer_3),
    COMPUTER_4(167, R.drawable.ic_computer_4, R.string.device_icon_computer_4),
    DOWN_LIGHT_2(168, R.drawable.ic_down_light_2, R.string.device_icon_down_light_2),
    FAIRY_LIGHTS(169, R.drawable.ic_fairy_lights, R.string.device_icon_fairy_lights),
    FAIRY_LIGHTS_2(170, R.drawable.ic_fairy_lights_2, R.string.device_icon_fairy_lights_2),
    FAX(171, R.drawable.ic_fax, R.string.device_icon_fax),
    FLUORESCENT_LAMP(172, R.drawable.ic_fluorescent_lamp, R.string.device_icon_fluorescent_lamp),
    FLUORESCENT_LAMP_2(173, R.drawable.ic_fluorescent_lamp_2, R.string.device_icon_fluorescent_lamp_2),
    PHONE(174, R.drawable.ic_phone, R.string.device_icon_phone),
    PHONE_2(175, R.drawable.ic_phone_2, R.string.device_icon_phone_2),
    POCKET_DOOR(176, R.drawable.ic_pocket_door, R.string.device_icon_pocket_door),
    POOL_4(177, R.drawable.ic_pool_4, R.string.device_icon_pool_4),
    POOL_5(178, R.drawable.ic_pool_5, R.string.device_icon_pool_5),
    POOL_6(179, R.drawable.ic_pool_6, R.string.device_icon_pool_6),
    PRINTER(180, R.drawable.ic_printer, R.string.device_icon_printer),
    SCONCE_LIGHTS(181, R.drawable.ic_sconce_lights, R.string.device_icon_sconce_lights),
    SLIDING_DOOR(182, R.drawable.ic_sliding_door, R.string.device_icon_sliding_door),
    SOLAR_PANELS_2(183, R.drawable.ic_solar_panels_2, R.string.device_icon_solar_panels_2),
    WALL_LIGHT_4(184, R.drawable.ic_outdoor_wall_light_4, R.string.device_icon_wall_light_4),
    /**
     * This is the last entry and has the highest code, 185. The semicolon ends the entry list and
     * is required because the companion object follows. A new entry added after it with code 186
     * keeps each code equal to its ordinal plus one.
     */
    AUX_VIRTUAL_SWITCH(185, R.drawable.ic_aux_device, R.string.device_icon_virtual_switch_aux);

    companion object {
        // Falls back to UNKNOWN when no icon has the given code
        @JvmStatic
        fun getByCode(code: Int): DeviceIcon =
                values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
