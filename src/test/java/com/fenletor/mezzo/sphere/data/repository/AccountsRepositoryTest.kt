/*
 * Runs AccountsRepository from the app's Koin against a newly created, signed-in cloud account and
 * checks the configs it stores. Each run uses a new email, so accountInCloud makes a new account.
 * The repository is emptied first, so only refresh can fill it.
 */
package com.fenletor.mezzo.sphere.data.repository

import com.fenletor.android.mezzo.mvp.model.auth.interactor.IAuthInteractor
import com.fenletor.android.mezzo.mvp.view.activity.wizard.PASSWORD
import com.fenletor.android.mezzo.mvp.view.activity.wizard.accountInCloud
import com.fenletor.android.mezzo.mvp.view.activity.wizard.freshInstall
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigDeviceType
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The account configs the cloud serves, fetched and stored per kind of hub, and read back by code. */
@RunWith(RobolectricTestRunner::class)
class AccountsRepositoryTest {

    @Before
    @After
    fun freshStart() = freshInstall()

    @Test
    fun eachHubKindsConfigIsStoredAndAnUnknownCodeFails() = runBlocking {
        val email = "lou.${System.nanoTime()}@mail.example"
        accountInCloud(email)
        // blockingAwait holds the test until sign-in completes, so refresh runs as that user.
        GlobalContext.get().get<IAuthInteractor>().getSignInCompletable(email, PASSWORD).blockingAwait()
        val repository = GlobalContext.get().get<AccountsRepository>()
        repository.deleteAll()

        assertTrue(repository.refresh().isSuccess)
        val mezzo = repository.getAccount("mezzo").get()
        assertEquals(AppConfigDeviceType.MEZZO, mezzo.type)
        assertEquals(ViewState.VISIBLE, mezzo.menu.newItems.first { it.code == "users" }.state.activated.admin)
        assertEquals(AppConfigDeviceType.NESS_CENTRAL_GEN2, repository.getAccount("ness_central_gen2").get().type)
        // A code with no stored config gives a failed result.
        assertTrue(repository.getAccount("smartlink").isFailure)
    }
}
