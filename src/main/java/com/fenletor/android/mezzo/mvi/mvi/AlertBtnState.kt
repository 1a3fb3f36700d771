package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.view.custom.AlertMessageView

/**
 * textRes holds a string resource id; isShown and iconRes have no defaults and must always be passed.
 */
data class AlertBtnState(
    val style: AlertMessageView.ColorStyle = AlertMessageView.ColorStyle.GREY,
    val isBlackColor: Boolean = false,
    val isEnabled: Boolean = false,
    val textRes: Int = R.string.call_alert,
    val isSmallText: Boolean = false,
    val isProgressVisible: Boolean = false,
    val isClickable: Boolean = false,
    val onClickAction: MyHealthAction? = null,
    val isShown: Boolean,
    val iconRes: Int
)
