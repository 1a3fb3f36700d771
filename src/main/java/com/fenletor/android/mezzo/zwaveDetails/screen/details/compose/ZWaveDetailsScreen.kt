/*
 * Shows a details screen whose tab row and horizontal pager are kept in step with the selected tab
 * held in the passed state. A tab click only scrolls the pager. The pager's new current page is
 * reported through onTabSelected. A change to the state's tab scrolls the pager to match. Page 0
 * shows infoContent, and every other page shows paramsContent.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsPagerState
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsTab
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import kotlinx.coroutines.launch

@Composable
fun ZWaveDetailsScreen(
    modifier: Modifier = Modifier,
    state: ZWaveDetailsPagerState,
    snackbarHostState: SnackbarHostState,
    onTabSelected: (ZWaveDetailsTab) -> Unit,
    infoContent: @Composable () -> Unit,
    paramsContent: @Composable () -> Unit,
) {
    // Page count equals the number of ZWaveDetailsTab entries, and paging starts at the selected
    // tab's ordinal, so page index and enum ordinal must stay one-to-one.
    val pagerState =
        rememberPagerState(
            initialPage = state.selectedTab.ordinal,
            initialPageOffsetFraction = 0f,
        ) { ZWaveDetailsTab.entries.size }
    // Tab click handlers are not suspend functions, so they use this scope to launch the animated
    // scroll.
    val scope = rememberCoroutineScope()

    // Sync VM -> Pager
    LaunchedEffect(state.selectedTab) {
        // Reruns whenever the state's tab changes, for example when the state moves to ordinal 1
        // while the pager shows page 0.
        val targetIndex = state.selectedTab.ordinal
        // Skips scrolling when the pager is already there, which is the case when the change came
        // from a swipe reported by the other effect.
        if (pagerState.currentPage != targetIndex) {
            pagerState.animateScrollToPage(targetIndex)
        }
    }
    // Sync Pager -> VM
    LaunchedEffect(pagerState.currentPage) {
        // Indexing entries by page only holds because the pager's page count is the size of
        // entries.
        val newTab = ZWaveDetailsTab.entries[pagerState.currentPage]
        // Prevents echoing back a tab the state already holds, such as after the effect above has
        // scrolled the pager onto the state's tab.
        if (newTab != state.selectedTab) {
            onTabSelected(newTab)
        }
    }
    // The tab row's selection and indicator follow state.selectedTab, not the pager, so they move
    // only once onTabSelected has led to a new state.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TabRow(
                selectedTabIndex = state.selectedTab.ordinal,
                backgroundColor = mainBackgroundColor,
                contentColor = textColor,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[state.selectedTab.ordinal])
                    )
                },
                divider = {},
                tabs = {
                    ZWaveDetailsTab.entries.forEachIndexed { index, tab ->
                        Tab(
                            selected = state.selectedTab == tab,
                            onClick = {
                                scope.launch { pagerState.animateScrollToPage(index) }
                            },
                            text = { Text(tab.name) }
                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState, snackbar = { data -> Snackbar(snackbarData = data) })
        },
        backgroundColor = mainBackgroundColor
    ) { innerPadding ->
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .background(mainBackgroundColor)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One extra page beyond the visible one stays composed, so the neighbouring content is
            // ready during a swipe.
            HorizontalPager(
                state = pagerState,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                beyondViewportPageCount = 1,
                userScrollEnabled = true,
                pageContent = { page ->
                    if (page == 0) {
                        // Only page 0 gets infoContent; any other page index falls through to
                        // paramsContent.
                        infoContent()
                    } else {
                        paramsContent()
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun ZWaveDetailsScreenPreview() {
    // Previews the screen on the first tab with empty page contents and a freshly remembered
    // snackbar host.
    MezzoTheme(true) {
        ZWaveDetailsScreen(
            state = ZWaveDetailsPagerState(selectedTab = ZWaveDetailsTab.entries.first()),
            snackbarHostState = remember { SnackbarHostState() },
            onTabSelected = {},
            infoContent = {},
            paramsContent = {},
        )
    }
}
