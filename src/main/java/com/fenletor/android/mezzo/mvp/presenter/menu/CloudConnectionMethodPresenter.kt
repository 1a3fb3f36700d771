/*
 * Shows the cloud connection methods, ticks the one matching the hub's cloud connection program
 * option, and applies a new method. On first attach the list is built with nothing ticked, then
 * ticked again each time the option subject emits. refreshCloudConnectionMethod reads the option
 * again and then hides the refresh indicator. Picking a different method raises a warning first.
 * setCloudConnectionMethod sends the endpoint settings, stores the option and queues a disconnect,
 * and waitUntilReboot queues a reconnect after a fixed delay. currentMethod is written by the
 * subscription and read by checkConnectionMethod to decide whether anything would change.
 */
package com.fenletor.android.mezzo.mvp.presenter.menu

import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.configuration.ICloudConfigurationProvider
import com.fenletor.android.mezzo.model.ClientAndUnitOptionsUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.CloudConnectionMethod
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.iView.CloudConnectionMethodView
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ITimer
import com.fenletor.android.mezzo.utils.ITimerView
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.getMainThread
import com.fenletor.android.mezzo.utils.programOptions.IntProgramOption
import com.fenletor.android.mezzo.utils.programOptions.ProgramOptionProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOptions
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo_core.constants.program_options.PoCloudConnectionValue
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class CloudConnectionMethodPresenter(
    private val timer: ITimer,
    private val clientParamsUseCase: ClientAndUnitOptionsUseCase,
    private val configurationProvider: ICloudConfigurationProvider,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val programOptionProvider: ProgramOptionProvider
) :
    BaseMvpPresenter<CloudConnectionMethodView>(), ILoggable {

    companion object {
        const val TAG = "ServerConnectionMethodPresenter"
        /**
         * Fifty seconds in milliseconds (50 000), the time waitUntilReboot lets pass before it
         * queues the CONNECT command.
         */
        val DELAY_REBOOT_HUB = TimeUnit.SECONDS.toMillis(50)
    }

    private var items = listOf<SimpleCheckedItem>()
    /**
     * Stays -1 until the subscription in onFirstViewAttach first delivers a value, and
     * checkConnectionMethod compares each choice against it.
     */
    private var currentMethod: Int = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initList()
        // combineLatest emits only after both sources have emitted at least once. The mapper keeps
        // only index 1, the subject's value, so the result of the I/O-thread fetch only gates the
        // first emission.
        Observable.combineLatest(
            listOf(
                Observable.fromCallable { getProgramOptionUseCase.getProgramOption(IntProgramOption.CloudConnection) }
                    .subscribeOn(getIoThread()),
                programOptionProvider.getProgramOption(IntProgramOption.CloudConnection)
                    .getSubject()
            )
        ) { t -> t[1] as Int } // the option subject carries the current value
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe({ currentValue ->
                items = items.map { item ->
                    when (currentValue) {
                        // Every item whose code equals currentValue is ticked and all others are
                        // unticked. For example, 3 ticks the item with code 3, and a value
                        // matching no code leaves the whole list unticked.
                        item.code -> {
                            item.copy(checked = true)
                        }
                        else -> item.copy(checked = false)
                    }
                }
                currentMethod = currentValue
                viewState.setList(items)
            }, onError = {
                log("Error while get cloud connection method")
            })
    }

    /**
     * The fetched option value is discarded and only completion matters. Completion hides the
     * refresh indicator on the main thread, and the caller receives the Disposable.
     */
    fun refreshCloudConnectionMethod(): Disposable =
        Completable.fromCallable { getProgramOptionUseCase.getProgramOption(IntProgramOption.CloudConnection) }
            .switchThread(getIoThread(), getMainThread())
            .doOnComplete {
                viewState.hideRefresh()
            }.autoSubscribe(onError = {
                log("Error while get cloud connection method")
            })

    /**
     * Picking the method that is already current ends the screen with no change. Any other value
     * goes through CloudConnectionMethod.getByCode before the warning dialog is shown.
     */
    fun checkConnectionMethod(value: Int) {
        if (currentMethod == value) {
            viewState.hideProgressAndFinish()
        } else {
            viewState.showChangeConnectionMethodWarningDialog(CloudConnectionMethod.getByCode(value).code)
        }
    }

    fun waitUntilReboot() {
        viewState.showProgress()
        // viewState is cast to ITimerView, so the view state must implement it or the cast throws
        // ClassCastException. When the delay ends, a CONNECT is queued and the screen closes.
        timer.start(viewState as ITimerView, DELAY_REBOOT_HUB) {
            ClientFacade.addCommand(ConnectionCommand.CONNECT)
            viewState.hideProgressAndFinish()
        }
    }

    fun setCloudConnectionMethod(value: PoCloudConnectionValue) {
        viewState.runWaitDialog()
        // The endpoint bundle is worked out on the calling thread, before the reactive chain
        // starts.
        val connectionBundle = getConnectionBundle(value)
        // The endpoint request needs the hub's unit token; when it is null, an
        // IllegalArgumentException is thrown instead of anything being sent.
        single {
            HubManager.requireHub().unitToken
                ?: throw IllegalArgumentException("Unit token must be exist for current mezzo")
        }
            .concatMapCompletable { token ->
                clientParamsUseCase.getCompletableConnectionWithEndpoint(
                    connectionBundle.primaryCloudDomain,
                    connectionBundle.secondaryCloudDomain,
                    value,
                    token,
                    connectionBundle.secondaryIp,
                    connectionBundle.secondaryPort,
                ).andThen(Completable.fromCallable {
                    // The option is stored only after the endpoint request completes, saved as the
                    // decimal string of the raw value.
                    ProgramOptions.PO_CLOUD_CONNECTION.set(value = value.rawValue.toString())
                })
            }
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                {
                    viewState.setConnectionSuccess()
                    // A DISCONNECT is queued once the change succeeds, and the matching CONNECT
                    // comes later from waitUntilReboot.
                    ClientFacade.addCommand(ConnectionCommand.DISCONNECT)
                }, { err ->
                    viewState.setConnectionFailed(err.message)
                })
    }

    private class ConnectionBundle(
        val primaryCloudDomain: String,
        val secondaryCloudDomain: String,
        val secondaryIp: String?,
        val secondaryPort: Int?
    )

    /**
     * Only DUAL_PORT gets a secondary IP and port. The TCP modes pair the primary and secondary
     * domains, while the UDP modes, DISABLED and UNKNOWN put the secondary domain in both slots.
     * Because the when is used as an expression, it must cover every enum value.
     */
    private fun getConnectionBundle(value: PoCloudConnectionValue): ConnectionBundle {
        return when (value) {
            PoCloudConnectionValue.DUAL_PORT -> {
                ConnectionBundle(
                    configurationProvider.getCloudPrimaryDomainName(),
                    configurationProvider.getCloudSecondaryDomainName(),
                    configurationProvider.getUnitUdpIp(),
                    configurationProvider.getUnitUdpPort().toInt()
                )
            }
            PoCloudConnectionValue.TCP_CELLULAR,
            PoCloudConnectionValue.TCP_ETHERNET,
            PoCloudConnectionValue.TCP_ETHERNET_CELLULAR -> {
                ConnectionBundle(
                    configurationProvider.getCloudPrimaryDomainName(),
                    configurationProvider.getCloudSecondaryDomainName(),
                    null,
                    null
                )
            }
            PoCloudConnectionValue.UDP_ETHERNET,
            PoCloudConnectionValue.UDP_CELLULAR,
            PoCloudConnectionValue.UDP_ETHERNET_CELLULAR,
            PoCloudConnectionValue.DISABLED,
            PoCloudConnectionValue.UNKNOWN -> {
                ConnectionBundle(
                    configurationProvider.getCloudSecondaryDomainName(),
                    configurationProvider.getCloudSecondaryDomainName(),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Builds one unticked item for each CloudConnectionMethod entry, keyed by its raw code, and
     * shows it before any option value arrives.
     */
    private fun initList() {
        items = CloudConnectionMethod.entries.map { method ->
            SimpleCheckedItem(
                code = method.code.rawValue,
                title = method.title,
                subtitle = method.subtitle,
                checked = false
            )
        }
        viewState.setList(items)
    }
}
