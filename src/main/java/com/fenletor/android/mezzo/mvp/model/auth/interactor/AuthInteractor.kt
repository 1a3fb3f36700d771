/*
 * Runs sign-in, hub selection and push-token registration as RxJava Completable chains built from
 * the auth API, the push-token API, the key store and the refresh use cases. Each chain is a
 * concatArray, so its steps run one after another, and a failed step ends the chain before later
 * steps subscribe. HubManager.isAuthorized is shared state: sign-in sets it last, and it decides
 * whether the app config gets refreshed.
 */
package com.fenletor.android.mezzo.mvp.model.auth.interactor

import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.android.mezzo.mvp.model.auth.api.IAuthApi
import com.fenletor.android.mezzo.mvp.model.auth.api.IPushTokenApi
import com.fenletor.android.mezzo.mvp.model.auth.dto.AccountCredentials
import com.fenletor.android.mezzo.mvp.model.auth.repository.IKeyStore
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.mezzo.sphereUsers.useCase.RefreshUsersUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * pushTokenApi is internal rather than private so that UpdatePushTokenMapper can reach
 * updatePushToken through this instance.
 */
class AuthInteractor(
    private val authApi: IAuthApi,
    internal val pushTokenApi: IPushTokenApi,
    private val keyStore: IKeyStore,
    private val refreshAppConfigUseCase: RefreshAppConfigUseCase,
    private val refreshUsersUseCase: RefreshUsersUseCase,
    private val mezzoInteractor: IMezzoInteractor,
    private val clearKtorClient: () -> Unit
) : IAuthInteractor, ILoggable {
    /**
     * The steps run in this order: password auth, push-token update, credential save, config
     * refresh, then the authorized flag. Credentials are stored only after login and the push
     * update succeed, and the flag stays unset if any step fails. The auth call and the config
     * choice are built when this method is called, while defer holds back saveCredentials until
     * subscription.
     */
    override fun getSignInCompletable(login: String, password: String) = Completable.concatArray(
        Completable.fromSingle(
            authApi.authByPassword(
                AuthTokenRequest(
                    login,
                    password,
                    AuthApiRequester.Scopes.USER
                )
            )
        ),
        getUpdatePushTokenCompletable(),
        Completable.defer { keyStore.saveCredentials(AccountCredentials(login, password)) },
        getRefreshAppConfigCompletable(),
        completable { HubManager.isAuthorized = true }
    )

    override fun getUpdateAccountInfoCompletable() = authApi.syncAccountInfo()

    override fun getAuthByClientCredentialsCompletable(scopes: AuthApiRequester.Scopes?) =
        Completable.fromSingle(authApi.authByClientCredentials(scopes))

    /**
     * Binds the session to the unit with this serial number and makes it current. It then
     * re-registers the push token, clears the Ktor client at subscription time and reloads the
     * users.
     */
    override fun getSignInToHubCompletable(serialNumber: String): Completable =
        Completable.concatArray(
            Completable.fromSingle(authApi.useUnitDevice(serialNumber)),
            mezzoInteractor.setCurrentMezzo(serialNumber),
            getUpdatePushTokenCompletable(),
            Completable.fromCallable { clearKtorClient() },
            refreshUsersUseCase.refreshUsersCompletable
        )

    /**
     * Reads the stored SecureData and uploads its mobile device id together with the given token,
     * and the response is dropped.
     */
    override fun getUpdatePushTokenCompletable(pushToken: String): Completable =
        Completable.fromSingle(keyStore.getSecureData()
            .concatMap(UpdatePushTokenMapper(pushToken, this)))

    /**
     * Each token that getPushTokenFromFCM emits is uploaded in turn, and each upload waits for the
     * previous one to finish.
     */
    override fun getUpdatePushTokenCompletable(): Completable =
        pushTokenApi.getPushTokenFromFCM()
            .concatMapCompletable {
                getUpdatePushTokenCompletable(it)
            }

    /**
     * The flag is checked when the method is called. While the user is unauthorized, this returns
     * the refresh chain, which logs on success. Once authorized, it completes at once, so a
     * repeated sign-in skips the refresh.
     */
    private fun getRefreshAppConfigCompletable() = when (HubManager.isAuthorized) {
        false -> refreshAppConfigUseCase.getRefreshCompletable().doOnComplete {
            log("AppConfig was refreshed")
        }
        else -> Completable.complete()
    }
}
