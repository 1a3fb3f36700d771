@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fenletor.android.mezzo.di

import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Gives code that cannot use Koin injection a way to get WizardInteractor.
 */
object KoinScopeProvider : KoinComponent {
    val wizardInteractor: WizardInteractor get() {
        // Looks up the root scope only, with no qualifier and no parameters. Fails if the root
        // scope has no WizardInteractor definition.
        return getKoin().scopeRegistry.rootScope.get(WizardInteractor::class, null, null)
    }

    /** The app's Koin, for code that cannot use injection. */
    @get:JvmName("koinOf")
    val koin: Koin get() = getKoin()
}
