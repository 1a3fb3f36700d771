/*
 * Produces a text block describing the device's OS build. It starts with a "--System--" heading
 * and adds one "tag:value" line per property read from android.os.Build, including one line for
 * each supported 32-bit and 64-bit ABI.
 */
package com.fenletor.android.sysinfo;

import android.os.Build;

class SystemInfo implements ISystemInfo {

	protected static final String DELIMITER = System.getProperty("line.separator");

	/**
	 * Writes the tag, a colon and the value, then the platform line separator, so tag "BRAND" with
	 * value "x" gives "BRAND:x" plus a newline; a null value is written as "null".
	 */
	protected void add(StringBuilder builder, String tag, String value){
		builder.append(tag);
		builder.append(":");
		builder.append(value);
		builder.append(DELIMITER);

	}

	public String build() {
		StringBuilder builder = new StringBuilder();

		builder.append("--System--");
		builder.append(DELIMITER);

		add(builder, "SDK version", String.valueOf(Build.VERSION.SDK_INT));
		add(builder, "BOARD",  Build.BOARD);
		add(builder, "BOOTLOADER",  Build.BOOTLOADER);
        add(builder, "BRAND", Build.BRAND);
        add(builder, "FINGERPRINT", Build.FINGERPRINT);

		// Each ABI loop adds nothing when the device reports no ABIs of that width.
		for (String abi : Build.SUPPORTED_32_BIT_ABIS) {
			add(builder, "Supported x32 ABI", abi);
		}

		for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
			add(builder, "Supported x64 ABI", abi);
		}

		add(builder, "DEVICE", Build.DEVICE);
		add(builder,  "DISPLAY", Build.DISPLAY);
		add(builder, "FINGERPRINT", Build.FINGERPRINT);
		add(builder, "HARDWARE", Build.HARDWARE);
		add(builder, "HOST", Build.HOST);
        add(builder, "ID", Build.ID);
        add(builder, "MANUFACTURER", Build.MANUFACTURER);
        add(builder, "MODEL", Build.MODEL);
		add(builder, "PRODUCT", Build.PRODUCT);
		add(builder, "TAGS", Build.TAGS);
		add(builder, "TYPE", Build.TYPE);
        add(builder, "UNKNOWN", "unknown");
		add(builder, "USER", Build.USER);
		add(builder, "TIME", String.valueOf(Build.TIME));
		add(builder, "Radio firmware", Build.getRadioVersion());

		return builder.toString();
	}


}
