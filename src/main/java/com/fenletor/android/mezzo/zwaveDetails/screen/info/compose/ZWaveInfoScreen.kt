/*
 * Draws the info tab from a ZWaveInfoState alone and reports pulls through onRefresh, so the view
 * model decides every load state. A pull-refresh box holds one of three contents: the info rows
 * when info exists, an error text when loading failed with no info, or a centred spinner
 * otherwise.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoLoadState
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoState
import com.fenletor.mezzo.sharedAndroidUI.compose.errorColour
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor

/**
 * The info tab of the Z-Wave details: the device's identity and description from the device
 * database; pulled down, it loads them again.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZWaveInfoScreen(
    state: ZWaveInfoState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The pull indicator spins only while info is already shown. A first load with no info uses
    // the centred spinner instead, so the two never show together.
    val refreshing = state.loadState == ZWaveInfoLoadState.LOADING && state.info != null
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
    Box(modifier = modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        val info = state.info
        // Info is checked before the load state; for example, loadState ERROR with info present
        // still shows the rows.
        when {
            info != null -> Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
            ) {
                InfoRow(R.string.zwave_details_node_id, info.nodeId)
                InfoRow(R.string.zwave_details_firmware, info.firmware)
                InfoRow(R.string.zwave_details_hardware, info.hardware)
                InfoRow(R.string.zwave_details_brand, info.brandName)
                InfoRow(R.string.zwave_details_product_code, info.productCode)
                InfoRow(R.string.zwave_details_product_line, info.productLine)
                InfoRow(R.string.zwave_details_product_name, info.productName)
                InfoRow(R.string.zwave_details_description, info.description)
                InfoRow(R.string.zwave_details_inclusion, info.inclusionNote)
                InfoRow(R.string.zwave_details_ness_id, info.nessId)
            }
            state.loadState == ZWaveInfoLoadState.ERROR -> Text(
                text = stringResource(R.string.error_failed_device_parameters),
                color = errorColour,
                modifier = Modifier.align(Alignment.Center).padding(16.dp)
            )
            else -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // Placed last in the Box so it draws above the content.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * One labelled value: the title from a string resource in the description colour, over the value
 * as given in medium weight.
 */
@Composable
private fun InfoRow(titleRes: Int, value: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(text = stringResource(titleRes), color = textDescriptionColor)
        Text(text = value, color = textColor, fontWeight = FontWeight.Medium)
    }
}
