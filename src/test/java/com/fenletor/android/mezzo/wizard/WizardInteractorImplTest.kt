/*
 * Takes the WizardInteractor from Koin and runs its cloud steps for a new hub, after the setup
 * below has signed up an account and logged it in. The provisioning check is made both before and
 * after the unit device is created. Storage is then checked twice: by reading the wizards table
 * through a fresh WizardRepositoryImpl, and by calling getWizardForRestore.
 */
package com.fenletor.android.mezzo.wizard

import com.fenletor.android.mezzo.startCloudStandIn
import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.mezzo.wizard.dtos.WizardInitialData
import com.fenletor.mezzo.wizard.enums.ProvisionStatus
import com.fenletor.mezzo.wizard.enums.WizardStatus
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import com.fenletor.mezzo.wizard.repositories.WizardRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The cloud steps of the hub-setup wizard against the cloud stand-in: a new hub is checked,
 * registered and then found provisionable, and the wizard that registered it is stored.
 */
@RunWith(RobolectricTestRunner::class)
class WizardInteractorImplTest {

    @Before
    fun startCloud() {
        // The cloud has to be up before any auth call. Sign-up runs under a client-credentials
        // token with the WIZARD scope. The password login that follows uses the credentials just
        // signed up.
        startCloudStandIn()
        AuthApiRequester.authByClientCredentials(AuthApiRequester.Scopes.WIZARD)
        SphereUserApiRequester.signUp(
            SphereUserRequestModel("Ben", "Ben", "Hall", "+100200301", "ben@example.test", "secret1")
        )
        AuthApiRequester.authByPassword(AuthTokenRequest("ben@example.test", "secret1"))
    }

    @Test
    fun newHubIsRegisteredOnTheCloudAndItsWizardIsStored() {
        val interactor = GlobalContext.get().get<WizardInteractor>()
        // Serial and SSID here are the keys the lookups at the end of the test use.
        interactor.initWizardWithData(WizardInitialData(SERIAL, SSID, null, null, "pass", null))

        // Before the unit device exists, the cloud reports no unit device and no admin.
        assertEquals(ProvisionStatus.NO_UNIT_DEVICE, interactor.checkProvisionStatus())
        assertFalse(interactor.checkIsAdminOnSphereExist())

        // Creating the unit device moves the wizard on and stores it.
        interactor.createUnitDeviceOnSphere()

        // The same check now reports that an admin has to be provisioned next.
        assertEquals(ProvisionStatus.PROVISION_ADMIN, interactor.checkProvisionStatus())
        assertEquals(WizardStatus.UNIT_DEVICE_CREATED, interactor.currentWizard.wizardStatus)
        // Creating the unit device also gives the wizard a factory unit token.
        assertNotNull(interactor.currentWizard.factoryUnitToken)
        // stored: another repository over the same table finds it for restoring
        val stored = WizardRepositoryImpl(WizardDatabaseImpl()).wizards.single { it.serial == SERIAL }
        assertEquals(SSID, stored.ssid)
        assertEquals(WizardStatus.UNIT_DEVICE_CREATED, stored.wizardStatus)
        // The restore lookup by SSID and serial finds the wizard just stored.
        assertEquals(SERIAL, interactor.getWizardForRestore(SSID, SERIAL)?.serial)
    }

    private companion object {
        const val SERIAL = "0000041501000001"
        const val SSID = "My-Mezzo_0001"
    }
}
