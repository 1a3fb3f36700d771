package com.fenletor.android.mezzo

import com.fenletor.android.mezzo.mvp.view.activity.wizard.WizardSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner

/** The start command (README): the app starts from its launcher and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun aNewInstallStartsAtSignIn() {
        val screen = AppStart.launch()
        AppStart.print(screen)

        assertEquals(WizardSignInActivity::class.java, screen.javaClass)
        val texts = AppStart.visibleTexts(screen)
        assertTrue(texts.toString(), "Sign in" in texts)
    }

    /** Every app-wide definition of the app's Koin can be created once the endpoints are known (screen scopes aside). */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyAppWideDefinitionResolves() {
        startCloudStandIn()
        val koin = GlobalContext.get()
        val failed = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
                    ?.let { generateSequence(it) { e -> e.cause }.last() }
                    ?.takeIf { it !is NoParameterFoundException }
                    ?.let { "${definition.primaryType.simpleName}: ${it.message}" }
            }
        assertEquals(emptyList<String>(), failed)
    }
}
