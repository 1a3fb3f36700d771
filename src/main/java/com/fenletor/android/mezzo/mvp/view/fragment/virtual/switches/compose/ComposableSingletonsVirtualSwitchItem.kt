/*
 * Holds two fixed composable lambdas, each rendering one VirtualSwitchItem from a hard-coded
 * VirtualSwitch with a click handler that does nothing.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.virtual.switches.compose

import androidx.compose.runtime.Composable
import com.fenletor.android.mezzo.model.VirtualSwitch

object ComposableSingletonsVirtualSwitchItem {

	internal val lambda1: @Composable () -> Unit = @Composable {
		val vs = VirtualSwitch(clientId = 1, id = 1, isOn = false)
		VirtualSwitchItem(
			item = vs,
			enabled = true,
			isSubmitting = false
		) { }
	}

	/**
	 * Differs from lambda1 on every flag: the switch is on, disabled and submitting.
	 */
	internal val lambda2: @Composable () -> Unit = @Composable {
		val vs = VirtualSwitch(clientId = 1, id = 2, isOn = true)
		VirtualSwitchItem(
			item = vs,
			enabled = false,
			isSubmitting = true
		) { }
	}
}
