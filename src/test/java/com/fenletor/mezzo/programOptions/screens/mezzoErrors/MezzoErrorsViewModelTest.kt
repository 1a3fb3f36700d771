/*
 * Tests MezzoErrorsViewModel through a real ProgramOptionsRepository, with storage backed by a
 * MutableStateFlow and an API that returns two fixed error codes. Dispatchers.Unconfined runs the
 * repository work inline. Idling the main looper then runs anything the view model posted before
 * the state is read.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

import android.os.Looper
import com.fenletor.mezzo.programOptions.R
import com.fenletor.mezzo.programOptions.data.Error
import com.fenletor.mezzo.programOptions.data.dataSource.local.ProgramOptionsStorage
import com.fenletor.mezzo.programOptions.data.dataSource.remote.ProgramOptionsApi
import com.fenletor.mezzo.programOptions.data.repository.ProgramOptionsRepository
import com.fenletor.mezzo.programOptions.domain.model.MezzoError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Refreshing the hardware errors reads them from the hub, keeps them and lists each with its text. */
@RunWith(RobolectricTestRunner::class)
class MezzoErrorsViewModelTest {

    @Test
    fun refreshListsTheHubsErrorsWithTheirTexts() {
        // putErrors replaces the flow's value, so fetchErrors emits each newly stored list to its
        // collectors.
        val stored = MutableStateFlow<List<MezzoError>>(emptyList())
        val storage = object : ProgramOptionsStorage {
            override fun fetchErrors() = stored
            override fun putErrors(errors: List<MezzoError>) { stored.value = errors }
        }
        val api = object : ProgramOptionsApi {
            override fun getErrors() = listOf(MezzoError("05"), MezzoError("99"))
        }
        val viewModel = MezzoErrorsViewModel(ProgramOptionsRepository(storage, api, Dispatchers.Unconfined))

        viewModel.dispatchAction(Action.RefreshErrors)
        // Runs the tasks queued on the main looper so the refresh finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // Code 05 maps to its own description string and 99 to the unknown-error string, and the
        // progress flag must be off once the list arrives.
        assertEquals(
            listOf(Error("05", R.string.mezzo_code_desc_05), Error("99", R.string.unknown_error_type)),
            viewModel.screenState.value.errors
        )
        assertFalse(viewModel.screenState.value.isInProgress)
    }
}
