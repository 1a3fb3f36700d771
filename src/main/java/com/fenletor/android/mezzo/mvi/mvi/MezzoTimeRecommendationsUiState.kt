/*
 * Time recommendations UI state, holding one ViewState each for the third and fourth tips.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class MezzoTimeRecommendationsUiState(
    val thirdTip: ViewState,
    val fourthTip: ViewState,
)
