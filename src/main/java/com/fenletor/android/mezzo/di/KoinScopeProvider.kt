package com.fenletor.android.mezzo.di

import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Gives code that cannot use Koin injection a way to get WizardInteractor.
 */
object KoinScopeProvider : KoinComponent {
    val koin: Koin
        get() = getKoin()

    // Looks up the root scope only, with no qualifier and no parameters. Fails if the root
    // scope has no WizardInteractor definition.
    val wizardInteractor: WizardInteractor
        get() = getKoin().get()
}
