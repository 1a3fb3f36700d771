/*
 * Holds fixed composable lambdas: one renders SnackbarData with MezzoSnackbar, and four render
 * VirtualSwitchesScreen from a hard-coded VirtualSwitchesState. The four screen lambdas differ
 * only in that state: three switches, an empty list, loading, and one switch being updated. All
 * four pass enableSwitches = false and empty callbacks.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.virtual.switches.compose

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesState
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

object ComposableSingletonsVirtualSwitchesScreen {

	/**
	 * Takes the SnackbarData it is given and renders it with the shared MezzoSnackbar.
	 */
	internal val lambda1: @Composable (SnackbarData) -> Unit = @Composable { snackbarData ->
		MezzoSnackbar(snackbarData)
	}

	internal val lambda2: @Composable () -> Unit = @Composable {
		val state = VirtualSwitchesState(
			items = listOf(
				VirtualSwitch(clientId = 1, id = 1, isOn = false),
				VirtualSwitch(clientId = 1, id = 2, isOn = true),
				VirtualSwitch(clientId = 1, id = 3, isOn = false)
			),
			isLoading = false,
			updatingSwitchId = null
		)
		// The state is not remembered, so each recomposition gets a new, empty host state.
		val snackbarHostState = SnackbarHostState()

		VirtualSwitchesScreen(
			state = state,
			snackbarHostState = snackbarHostState,
			enableSwitches = false,
			onReload = {},
			onSwitchClick = {}
		)
	}

	/**
	 * Items are empty and isLoading is false, so the screen gets no data and no loading flag.
	 */
	internal val lambda3: @Composable () -> Unit = @Composable {
		val state = VirtualSwitchesState(
			items = emptyList(),
			isLoading = false,
			updatingSwitchId = null
		)
		val snackbarHostState = SnackbarHostState()

		VirtualSwitchesScreen(
			state = state,
			snackbarHostState = snackbarHostState,
			enableSwitches = false,
			onReload = {},
			onSwitchClick = {}
		)
	}

	/**
	 * isLoading is true while two switches are already in items, so the screen receives data and
	 * the loading flag together.
	 */
	internal val lambda4: @Composable () -> Unit = @Composable {
		val state = VirtualSwitchesState(
			items = listOf(
				VirtualSwitch(clientId = 1, id = 1, isOn = false),
				VirtualSwitch(clientId = 1, id = 2, isOn = true)
			),
			isLoading = true,
			updatingSwitchId = null
		)
		val snackbarHostState = SnackbarHostState()

		VirtualSwitchesScreen(
			state = state,
			snackbarHostState = snackbarHostState,
			enableSwitches = false,
			onReload = {},
			onSwitchClick = {}
		)
	}

	/**
	 * updatingSwitchId = 2 matches the id of the second item, the one that is on, while isLoading
	 * stays false.
	 */
	internal val lambda5: @Composable () -> Unit = @Composable {
		val state = VirtualSwitchesState(
			items = listOf(
				VirtualSwitch(clientId = 1, id = 1, isOn = false),
				VirtualSwitch(clientId = 1, id = 2, isOn = true)
			),
			isLoading = false,
			updatingSwitchId = 2
		)
		val snackbarHostState = SnackbarHostState()

		VirtualSwitchesScreen(
			state = state,
			snackbarHostState = snackbarHostState,
			enableSwitches = false,
			onReload = {},
			onSwitchClick = {}
		)
	}
}
