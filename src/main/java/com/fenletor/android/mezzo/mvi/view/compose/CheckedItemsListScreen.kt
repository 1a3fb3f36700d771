/*
 * Draws a full-screen box with three stacked layers: the lazy list of options, the refresh spinner
 * on top of it and the snackbar at the bottom. A pull gesture calls onRefresh, and the spinner
 * stays until the caller's isRefreshing turns false, so the caller owns the refresh state. A row
 * tap only passes the item back and changes nothing here, so the check mark moves only when new
 * items arrive.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.lineDividerColor
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor

/**
 * A pull-to-refresh list of options, the checked one marked; the mode screens of the hardware
 * settings share it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CheckedItemsListScreen(
    modifier: Modifier,
    items: List<SimpleCheckedItem>,
    isRefreshing: Boolean,
    snackbarHostState: SnackbarHostState,
    onRefresh: () -> Unit,
    onItemClick: (SimpleCheckedItem) -> Unit
) {
    // The state only reports the pull and never sets isRefreshing itself, so a caller that never
    // clears the flag leaves the spinner showing.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(mainBackgroundColor)
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each code is the row's key, so rows keep their identity when the list changes; two
            // items with the same code make the lazy list throw.
            items(items, key = { it.code }) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 56.dp)
                        .clickable { onItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text column takes all the width left beside the check icon, so long
                    // titles wrap instead of pushing the mark off the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(id = item.name), color = textColor, fontSize = 16.sp)
                        // With no subtitle resource there is no second line at all, not an empty
                        // one.
                        item.subTitle?.let {
                            Text(text = stringResource(id = it), color = textDescriptionColor, fontSize = 14.sp)
                        }
                    }
                    // Only the checked item gets the icon, and its null content description makes
                    // screen readers skip it.
                    if (item.isChecked) {
                        Icon(Icons.Filled.Check, null, tint = colorPrimary)
                    }
                }
                Divider(color = lineDividerColor)
            }
        }

        // It is declared after the list, so the Box draws it above the rows.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorPrimary
        )

        // As the last child, messages shown through the caller's host appear over the list at the
        // bottom.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }
}
