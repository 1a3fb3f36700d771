package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.view.custom.AlertMessageView

/**
 * text holds a string resource id; isVisible and image have no defaults and must always be passed.
 */
data class AlertBtnState(
    val color: AlertMessageView.ColorStyle = AlertMessageView.ColorStyle.GREY,
    val isBlackColor: Boolean = false,
    val isEnabled: Boolean = false,
    val text: Int = R.string.call_alert,
    val isSmallText: Boolean = false,
    val onClick: MyHealthAction? = null,
    val isVisible: Boolean,
    val image: Int
)
