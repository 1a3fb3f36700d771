/*
 * Shows a checklist of cellular operation modes and lets the user choose one. On first attach it
 * builds an unchecked list, asks the use case for the mode, and subscribes to the
 * PO_CELLULAR_DIALLER option. Each value from that option checks the matching item and is stored
 * in currentMode. A chosen mode is written through the use case only if it differs from
 * currentMode; the view then quits.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.mvp.model.menu.CellularOperationMode
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.menu.CellularOperationModeView
import com.fenletor.android.mezzo.useCases.CellularOperationModeUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOptions
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import moxy.InjectViewState
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

@InjectViewState
class CellularOperationModePresenter(
    private val useCase: CellularOperationModeUseCase
) : BaseMvpPresenter<CellularOperationModeView>(), ILoggable {

    /**
     * Holds one item per CellularOperationMode entry. Items are replaced in place, so setList
     * always receives this same list.
     */
    private val itemsList = mutableListOf<SimpleCheckedItem>()
    /**
     * Stays null until the option subject first emits. While it is null, any selection is written.
     */
    private var currentMode: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initList()
        updateInfo()
        subscribeToCellularOpMode()
    }

    fun setOperationMode(code: Int) {
        // For example, with currentMode 3, choosing 3 quits without writing, while choosing 4
        // writes and quits only on success.
        if (currentMode == null || code != currentMode) {
            autoSubscribe(
                useCase.setCellularOpMode(code)
                    .switchThread(ioThread, mainThread),
                { viewState.quit() },
                { viewState.showError(UiText.fromThrowable(it)) })
        } else {
            viewState.quit()
        }
    }

    fun updateInfo() {
        autoSubscribe(
            completable {
                // Check marks are set by the option subscription, not by this call.
                useCase.getCellularOpMode()
            }.switchThread(ioThread, mainThread)
                .doOnTerminate {
                    viewState.hideRefresh()
                },
            onError = {
                log("Error while getting cellular operation mode: $it")
                viewState.showError(UiText.fromThrowable(it))
            }
        )
    }

    private fun subscribeToCellularOpMode() {
        autoSubscribe(
            ProgramOptions.PO_CELLULAR_DIALLER.subject.switchThread(ioThread, mainThread),
            { cellularOperationMode ->
                itemsList.forEachIndexed { i, item ->
                    itemsList[i] = item.copy(isChecked = item.code == cellularOperationMode)
                }
                currentMode = cellularOperationMode
                viewState.setList(itemsList)
            },
            onError = { viewState.showError(UiText.fromThrowable(it)) }
        )
    }

    private fun initList() {
        itemsList.addAll(
            CellularOperationMode.entries.map {
                SimpleCheckedItem(
                    code = it.code,
                    name = it.label,
                    isChecked = false
                )
            }
        )
        viewState.setList(itemsList)
    }
}
