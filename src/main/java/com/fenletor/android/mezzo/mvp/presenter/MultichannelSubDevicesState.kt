/*
 * Carries whether the sub-device list's save button should be enabled.
 */
package com.fenletor.android.mezzo.mvp.presenter

data class MultichannelSubDevicesState(val isSaveButtonEnabled: Boolean)
