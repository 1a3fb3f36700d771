/*
 * Contract for producing a system description as one string.
 */
package com.fenletor.android.sysinfo;

interface ISystemInfo {

	public String build();

}
