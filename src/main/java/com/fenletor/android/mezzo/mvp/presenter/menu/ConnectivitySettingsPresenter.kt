package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.android.mezzo.utils.switchThread
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The returned Disposable is not registered anywhere; the caller has to dispose it.
 */
fun subscribeToRouterMode(
    getProgramOptionUseCase: GetProgramOptionUseCase,
    onNext: (routerMode: Int) -> Unit,
    onError: () -> Unit
): Disposable {
    return switchThread(
        getProgramOptionUseCase.getProgramOptionObservable(ProgramOption.RouterMode),
        ioThread,
        mainThread
    ).subscribe(
        { onNext(it) },
        {
            // The Throwable is dropped, so onError gets no detail.
            onError()
        }
    )
}
