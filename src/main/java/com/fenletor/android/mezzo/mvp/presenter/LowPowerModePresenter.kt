/*
 * Sets the low-power-mode program option to a caller-supplied code through a use case. On success
 * it tells the view to finish; on failure it shows an error dialog. The use-case call is wrapped
 * in single and routed with switchThread from ioThread to mainThread before autoSubscribe delivers
 * the result callbacks to the view state.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.LowPowerModeView
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import moxy.InjectViewState

@InjectViewState
class LowPowerModePresenter(
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
    private val stringProvider: StringProvider
) : BaseMvpPresenter<LowPowerModeView>(), ILoggable {

    fun setPowerMode(code: Int) {
        single {
            setProgramOptionUseCase.setProgramOption(ProgramOption.LowPowerMode, code)
        }.switchThread(ioThread, mainThread)
            .autoSubscribe({
                viewState.finish()
            }, {
                log("setPowerMode error ${it.message}")
                viewState.showErrorDialog(stringProvider.getString(R.string.power_mode_set_mode_error))
            })
    }
}
