@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fenletor.android.mezzo.di

import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Gives code that cannot use Koin injection a way to get WizardInteractor.
 */
object KoinScopeProvider : KoinComponent {
    // Looks up the root scope only, with no qualifier and no parameters. Fails if the root
    // scope has no WizardInteractor definition.
    val wizardInteractor: WizardInteractor
        get() = getKoin().get()

    /** The app's Koin, for code that cannot use injection. */
    @get:JvmName("koinOf")
    val koin: Koin get() = getKoin()
}
