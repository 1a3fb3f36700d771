/*
 * Shows a dialog for a TWR device with edit and info actions, while the remove and colour buttons
 * are hidden. The dialog is built lazily on the first showDialog call. Building it also starts a
 * background fetch of the app config, which later sets the visibility of the edit and info views
 * on the main thread. Each showDialog call rebinds the name and the click handlers to the given
 * item.
 */
package com.fenletor.android.mezzo.devicesList.adapter.dialog

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.devicesInfo.twrInfo.TwrInfoActivity
import com.fenletor.android.mezzo.devicesList.model.TwrDeviceState
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigStateDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TwrInfoDialog(
    context: Context,
    private val onEditWirelessClickListener: (modelId: Long) -> Unit
) : InfoDialog<TwrDeviceState>(context), KoinComponent {

    private val viewStateHelper: AppConfigStateHelper by inject()
    private val getAppConfigUseCase: GetAppConfigUseCase by inject()

    /**
     * Built once; the apply block runs first, so the buttons are hidden and the config fetch is
     * started before the view goes into the dialog.
     */
    private val dialog by lazy {
        dialogBinding.apply {
            removeButton.isVisible = false
            colourButton.isVisible = false
            restrictWithAppConfig()
        }
        MaterialAlertDialogBuilder(context)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.create()
    }

    override fun showDialog(item: TwrDeviceState) {
        dialogBinding.name.setText(item.name)
        // Listeners are replaced on every call so they capture the current item; the dialog is
        // dismissed before the callback runs.
        dialogBinding.editButton.setOnClickListener {
            dialog.dismiss()
            onEditWirelessClickListener.invoke(item.modelId)
        }
        dialogBinding.infoButton.setOnClickListener {
            dialog.dismiss()
            context.startActivity(TwrInfoActivity.getIntent(context, item.modelId))
        }
        dialog.show()
    }

    // Applies the app config view states to the edit and info actions
    private fun restrictWithAppConfig() {
        // A new scope on each call, tied to no lifecycle; the fetch may finish after the dialog is
        // already shown, so the edit and info views can change while visible.
        CoroutineScope(Dispatchers.IO).launch {
            val result = getAppConfigUseCase.getConfig()
            // Only a success result touches the views; otherwise they keep their current
            // visibility and the error is logged below.
            if (result is Result.Success) {
                val accountEntity = result.result
                // Views must be changed on the main thread, so the updates hop from IO to Main.
                launch(Dispatchers.Main) {
                    dialogBinding.apply {
                        validateAndHideViewElements(
                            viewState = accountEntity?.devices?.twr?.update?.state,
                            editButton, editButtonText, editButtonImage
                        )
                        validateAndHideViewElements(
                            viewState = accountEntity?.devices?.twr?.infoInDialog?.state,
                            infoButton, infoButtonText, infoButtonImage
                        )
                    }
                }
            }
            result.exceptionOrNull()?.let {
                Log.e("TwrInfoDialog", "Get AppConfig error", it)
            }
        }
    }

    private fun validateAndHideViewElements(
        viewState: AppConfigStateDto?,
        vararg viewElements: View
    ) {
        // INVISIBLE is passed as the fallback value for selectState; the same resolved state is
        // applied to all given elements.
        val state = viewStateHelper.selectState(viewState, ViewState.INVISIBLE)
        viewElements.forEach { element -> element.setViewState(state) }
    }
}
