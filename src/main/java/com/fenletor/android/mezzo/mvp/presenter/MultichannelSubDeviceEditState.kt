/*
 * Carries whether the edit screen's save button should be enabled.
 */
package com.fenletor.android.mezzo.mvp.presenter

data class MultichannelSubDeviceEditState(val isSaveButtonEnabled: Boolean)
