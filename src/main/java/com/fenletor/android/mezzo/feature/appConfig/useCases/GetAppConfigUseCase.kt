/*
 * Resolves the account config that matches the active hub's device type. getUnsafeAppConfigFlow
 * re-emits whenever the user, the hub or the stored accounts change, and throws when no account
 * has the matching type. getAppConfigFlow wraps it, logs the error and may wipe accounts and log
 * out; an Rx Observable is built from that guarded flow. getConfig and getConfigByType do one-shot
 * lookups by mapping the device type to a string key. The private getConfigType decides the type
 * from the hub, with fallbacks for a missing hub.
 */
package com.fenletor.android.mezzo.feature.appConfig.useCases

import com.fenletor.android.mezzo.configuration.IConfigurationProvider
import com.fenletor.android.mezzo.configuration.IGuiConfigurationProvider
import com.fenletor.android.mezzo.isAppLaunched
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.LogOutManager
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigDeviceType
import com.fenletor.mezzo.sphere.data.repository.AccountsRepository
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.asObservable

class GetAppConfigUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val repository: AccountsRepository,
    private val hubProvider: HubProvider,
    private val userProvider: UserProvider,
    private val appConfigurationProvider: IConfigurationProvider
): ILoggable {

    fun getAppConfigFlow(): Flow<AccountEntity> {
        // After catch runs, the flow completes, so collectors receive no further configs until
        // they collect again.
        return getUnsafeAppConfigFlow()
            .catch { it ->
                log("Get AppConfig flow error", it)
                // A broken config while the app runs wipes the stored accounts and logs the user out
                if (isAppLaunched() && it.message?.contains(SENT_ITEM_TO_FLOW_ERROR) == false) {
                    repository.deleteAll()
                    LogOutManager.logout(reason = LogOutManager.Reason.APP_CONFIG_BROKEN)
                }
            }
    }

    fun getUnsafeAppConfigFlow(): Flow<AccountEntity> {
        // The user value is dropped; it is combined only so that a user change re-emits the
        // current hub. combine emits nothing until both sources have emitted.
        val activeHubFlow = combine(
            userProvider.userFlow,
            hubProvider.hubFlow,
        ) { _, hub ->
            hub
        }

        return combine(
            activeHubFlow,
            repository.getAccountsFlow(),
        ){ activeHub, appConfigs ->
            val hub = if (activeHub.isPresent) activeHub.get() else null
            val configType = hub.getConfigType()
            // This exception reaches the catch in getAppConfigFlow when the guarded flow is used.
            appConfigs.find { it.type == configType } ?: throw IllegalStateException("AppConfig is missing in DB")
        }
    }

    fun getAppConfigObservable(): Observable<AccountEntity> {
        // Rx subscribers get the guarded flow, so a missing config can trigger the logout path.
        return getAppConfigFlow().asObservable(backgroundDispatcher)
    }

    suspend fun getConfig(): Result<AccountEntity> {
        val configType = hubProvider.getHub().getConfigType()
        // The when has no else, so a new AppConfigDeviceType constant fails to compile until it is
        // mapped here and in getConfigByType.
        val type = when(configType) {
            AppConfigDeviceType.MEZZO -> "mezzo"
            AppConfigDeviceType.NESS_CENTRAL -> "ness_central"
            AppConfigDeviceType.NESS_CENTRAL_GEN2 -> "ness_central_gen2"
        }
        return repository.getAccount(type)
    }

    fun getConfigByType(type: AppConfigDeviceType): AccountEntity {
        val typeString = when(type) {
            AppConfigDeviceType.MEZZO -> "mezzo"
            AppConfigDeviceType.NESS_CENTRAL -> "ness_central"
            AppConfigDeviceType.NESS_CENTRAL_GEN2 -> "ness_central_gen2"
        }
        // runBlocking blocks the calling thread until the repository returns, and a Failure is
        // rethrown to the caller.
        return when (val result = runBlocking { repository.getAccount(typeString) }) {
            is Result.Success -> result.get()
            is Result.Failure ->  throw result.exception()
        }
    }

    /**
     * Checks run in order: NESS_CENTRAL, then NESS_CENTRAL_GEN2, then MEZZO. With no hub and the
     * SMARTLINK GUI configuration the result is MEZZO. With no hub and any other configuration, or
     * with a hub that matches none of the checks, the result is NESS_CENTRAL.
     */
    private fun Mezzo?.getConfigType(): AppConfigDeviceType {
        return when {
            this?.type?.isNessCentral() == true -> AppConfigDeviceType.NESS_CENTRAL
            this?.type?.isNessCentralGen2() == true -> AppConfigDeviceType.NESS_CENTRAL_GEN2
            this?.type?.isMezzo() == true -> AppConfigDeviceType.MEZZO
            this == null && appConfigurationProvider.getGuiConfiguration().appConfiguration == IGuiConfigurationProvider.AppConfiguration.SMARTLINK -> AppConfigDeviceType.MEZZO
            else -> AppConfigDeviceType.NESS_CENTRAL
        }
    }

    companion object {

        /**
         * An error whose message contains this text is logged without wiping accounts or logging
         * out.
         */
        private const val SENT_ITEM_TO_FLOW_ERROR = "Try send item to flow error"
    }
}
