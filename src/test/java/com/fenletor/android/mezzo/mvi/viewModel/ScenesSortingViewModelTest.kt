/*
 * Tests ScenesSortingViewModel with a real ScenesSortingUseCase whose database, cloud sort
 * requester and hub provider are JDK dynamic proxies built by fake. The proxies answer by method
 * name and record what they receive: local saves as number-to-position pairs, and cloud requests
 * as they arrive. Setting saveFails makes the local save throw. Each test builds the view model,
 * which loads the scenes when it is created, sends a SaveScenesOrder action, and waits for the
 * single resulting effect before checking the recorded calls and the state.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingAction
import com.fenletor.android.mezzo.mvi.mvi.ScenesSortingEffect
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.sorting.useCase.ScenesSortingUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ScenesSortingViewModelTest {

    private val dispatcher = UnconfinedTestDispatcher()
    /**
     * Stored positions differ from list order, so loading must sort by position: Morning (1),
     * Night (2), Away (3).
     */
    private val scenes = listOf(scene(1L, "Night", 2), scene(2L, "Morning", 1), scene(3L, "Away", 3))
    private val savedOrders = mutableListOf<List<Pair<Int, Int>>>()
    private val cloudOrders = mutableListOf<SortedEntitiesOrderRequest>()
    /**
     * When true, the database proxy's saveScenesOrder throws instead of recording.
     */
    private var saveFails = false

    /**
     * The number passed to the constructor is id + 10, so ids 1, 2 and 3 become numbers 11, 12 and
     * 13; id itself is set after construction.
     */
    private fun scene(id: Long, name: String, position: Int) =
        NewScene(1, id.toInt() + 10, true, true, name, listOf(), listOf(), true, position, null).apply { this.id = id }

    /**
     * args is null for calls without arguments, so an empty array is passed on; methods the answer
     * does not name get null back.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val useCase = ScenesSortingUseCase(
        fake(SceneDatabase::class.java) { name, args ->
            when (name) {
                "getScenes" -> scenes
                "saveScenesOrder" -> {
                    if (saveFails) throw IllegalStateException("database is closed")
                    // Records each scene's number together with the position the use case assigned
                    // it, so the test can check the renumbering.
                    savedOrders += (args[0] as List<NewScene>).map { it.number to it.position }
                    Unit
                }
                else -> null
            }
        },
        fake(ISphereSortApiRequester::class.java) { _, args ->
            cloudOrders += args[0] as SortedEntitiesOrderRequest
            BaseJsonResponse()
        },
        fake(HubProvider::class.java) { name, _ -> if (name == "isHubActivated") true else null }
    )

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun scenesLoadInStoredOrderAndTheDraggedOrderIsSavedLocallyAndInTheCloud() = runTest(dispatcher) {
        val viewModel = ScenesSortingViewModel(dispatcher, useCase)
        assertEquals(listOf("Morning", "Night", "Away"), viewModel.state.value.scenes.map { it.name })

        val effect = backgroundScope.launch { assertEquals(ScenesSortingEffect.NavigateBack, viewModel.effect.first()) }
        // Moves Away to the front: [Morning, Night, Away] becomes [Away, Morning, Night], so the
        // new positions are Away 1, Morning 2, Night 3.
        val dragged = viewModel.state.value.scenes.let { listOf(it[2], it[0], it[1]) }
        viewModel.processAction(ScenesSortingAction.SaveScenesOrder(dragged))
        effect.join()

        // Scene numbers are id + 10: Away first, then Morning, then Night.
        assertEquals(listOf(listOf(11 to 3, 12 to 2, 13 to 1)), savedOrders)
        // The cloud request lists model numbers as strings in the dragged order: Away 13, Morning
        // 12, Night 11.
        assertEquals(listOf("13", "12", "11"), cloudOrders.single().order.map { it.modelNumber })
    }

    @Test
    fun anUnchangedOrderIsNotSavedAndAFailedSaveShowsTheErrorDialog() = runTest(dispatcher) {
        val viewModel = ScenesSortingViewModel(dispatcher, useCase)
        val loaded = viewModel.state.value.scenes

        var effect = backgroundScope.launch { assertEquals(ScenesSortingEffect.NavigateBack, viewModel.effect.first()) }
        // Saving the order exactly as loaded still navigates back, but nothing is written locally.
        viewModel.processAction(ScenesSortingAction.SaveScenesOrder(loaded))
        effect.join()
        assertEquals(emptyList<Any>(), savedOrders)

        saveFails = true
        effect = backgroundScope.launch { assertEquals(ScenesSortingEffect.ShowErrorDialog, viewModel.effect.first()) }
        // Reversing changes the order, so the use case attempts the save, which now throws; the
        // view model must show the error dialog and clear its progress flag.
        viewModel.processAction(ScenesSortingAction.SaveScenesOrder(loaded.reversed()))
        effect.join()
        assertEquals(false, viewModel.state.value.isInProgress)
    }
}
