/*
 * Koin definition that resolves a dispatcher, a notifications API requester, the notification
 * settings storage and a HubProvider from the scope, then builds a NotificationsUseCase from them.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.INotificationsApiRequester
import com.fenletor.android.mezzo.feature.notifications.INotificationSettingsStorage
import com.fenletor.android.mezzo.mvi.useCase.NotificationsUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val notificationsApiRequester: INotificationsApiRequester = scope.get()
        // Requests the INotificationSettingsStorage interface, so the object bound to that
        // interface, not necessarily a NotificationSettingsStorage, is what gets injected.
        val notificationSettingsStorage: INotificationSettingsStorage = scope.get()
        val hubProvider: HubProvider = scope.get()

        return NotificationsUseCase(
            dispatcher,
            notificationsApiRequester,
            notificationSettingsStorage,
            hubProvider
        )
    }
}
