/*
 * Tests the view model for hand-typed device data against a real ManualDataInputUseCase and a
 * reflective proxy of WizardInteractor. The proxy answers every call with null and records the
 * method's name, so the tests can tell whether the wizard was started. Submissions are checked
 * through the first side effect the view model emits. IP validation is checked synchronously
 * through its screen state, which works because the view model and the use case both run on
 * Dispatchers.Unconfined.
 */
package com.fenletor.mezzo.wizard.viewModels

import android.app.Application
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.mezzo.wizard.useCases.ManualDataInputUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hand-typed device data of the wizard: the view model refuses what its rules reject and
 * starts the wizard with what they accept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManualDataInputViewModelTest {

    /** The interactor calls made, by name; no wizard is stored to restore. */
    private val calls = mutableListOf<String>()
    /**
     * A java.lang.reflect.Proxy implements every WizardInteractor method with the same handler, so
     * this fake needs no updating when the interface gains methods.
     */
    private val interactor = Proxy.newProxyInstance(
        WizardInteractor::class.java.classLoader, arrayOf(WizardInteractor::class.java)
    ) { _, method, _ -> calls += method.name; null } as WizardInteractor
    private val viewModel = ManualDataInputViewModel(
        Dispatchers.Unconfined, ManualDataInputUseCase(Dispatchers.Unconfined, interactor)
    )

    @Test
    fun emptySerialIsRefusedAndNoWizardIsStarted() = runBlocking {
        // The second field, the serial, is empty, while the name is valid.
        viewModel.processAction(ManualDataInputAction.SubmitData("My-Mezzo_1234", "", null, null, null))

        // The ten-second timeout makes a missing effect fail the test instead of hanging it.
        val effect = withTimeout(10_000) { viewModel.sideEffect.first() }
        assertTrue(effect is ManualDataInputEffect.ShowMessage)
        assertEquals(R.string.new_wizard_error_data_is_incorrect,
            ((effect as ManualDataInputEffect.ShowMessage).message as UiText.StringResource).resId)
        assertFalse("initWizardWithData" in calls)
    }

    @Test
    fun validDataStartsTheWizard() = runBlocking {
        // A 16-digit serial and a password are accepted, and the remaining optional fields are
        // left null.
        viewModel.processAction(ManualDataInputAction.SubmitData("My-Mezzo_1234", "0000041501000001", "secret", null, null))

        val effect = withTimeout(10_000) { viewModel.sideEffect.first() }
        assertEquals(ManualDataInputEffect.NavigateToFirstConnectionScreen, effect)
        assertTrue("initWizardWithData" in calls)
    }

    @Test
    fun anIpWithItsPortLetsTheUserGoOnAndAnIpWithoutOneDoesNot() {
        // A port is present, so the next button is enabled.
        viewModel.processAction(ManualDataInputAction.ValidateIp("192.168.1.20", "8000"))
        assertTrue(viewModel.screenState.value.isNextButtonEnabled)

        // The same IP without a port disables the next button and sets the port error.
        viewModel.processAction(ManualDataInputAction.ValidateIp("192.168.1.20", ""))
        assertFalse(viewModel.screenState.value.isNextButtonEnabled)
        assertEquals(R.string.new_wizard_manual_data_port_error,
            (viewModel.screenState.value.portError as UiText.StringResource).resId)
    }
}
