/*
 * Unit-tests BaseWebViewViewModel's flags for the web view screen by sending actions and reading
 * screenState and sideEffect. The same UnconfinedTestDispatcher is installed as Main, passed to
 * the view model and passed to runTest. Because of this, each action's state change is done by the
 * time processAction returns, and the assertions can read the value directly without waiting.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewAction
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewEffect
import com.fenletor.android.mezzo.mvi.mvi.BaseWebViewState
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

@OptIn(ExperimentalCoroutinesApi::class)
class BaseWebViewViewModelTest {

    private val dispatcher = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun pullToRefreshReloadsThePageAndTheFinishedPageStopsEveryIndicator() = runTest(dispatcher) {
        val viewModel = BaseWebViewViewModel(dispatcher)
        assertEquals(BaseWebViewState(isSwipeRefreshing = false, isProgressVisible = true), viewModel.screenState.value)

        // The collector is started before the action so that the one-off Refresh effect has a
        // listener when it is emitted; join then waits until that effect has been checked.
        val effect = backgroundScope.launch { assertEquals(BaseWebViewEffect.Refresh, viewModel.sideEffect.first()) }
        viewModel.processAction(BaseWebViewAction.Refresh)
        effect.join()
        assertEquals(true, viewModel.screenState.value.isSwipeRefreshing)

        viewModel.processAction(BaseWebViewAction.PageFinished)
        assertEquals(BaseWebViewState(isSwipeRefreshing = false, isProgressVisible = false), viewModel.screenState.value)
    }

    @Test
    fun firstLoadShowsProgressUntilTheConnectionIsFoundMissing() = runTest(dispatcher) {
        val viewModel = BaseWebViewViewModel(dispatcher)
        // With no load started, a missing connection only hides the progress shown at start; the
        // second call, made after PageFirstLoadStarted, checks that it hides the progress again.
        viewModel.processAction(BaseWebViewAction.NoInternetCallback)
        assertEquals(false, viewModel.screenState.value.isProgressVisible)

        viewModel.processAction(BaseWebViewAction.PageFirstLoadStarted)
        assertEquals(true, viewModel.screenState.value.isProgressVisible)

        viewModel.processAction(BaseWebViewAction.NoInternetCallback)
        assertEquals(BaseWebViewState(isSwipeRefreshing = false, isProgressVisible = false), viewModel.screenState.value)
    }
}
