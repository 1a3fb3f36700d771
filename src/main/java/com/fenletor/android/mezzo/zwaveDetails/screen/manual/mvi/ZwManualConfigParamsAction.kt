/*
 * User inputs for the manual parameter screen: edits to the number, value and size fields carry
 * the raw typed string, while button clicks and dismissing the sleeping dialog carry no data.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi

sealed class ZwManualConfigParamsAction {
    data class ParamNumberChanged(val value: String) : ZwManualConfigParamsAction()
    data class ParamValueChanged(val value: String) : ZwManualConfigParamsAction()
    data class ParamSizeChanged(val value: String) : ZwManualConfigParamsAction()
    object ClearClicked : ZwManualConfigParamsAction()
    object SetClicked : ZwManualConfigParamsAction()
    object GetClicked : ZwManualConfigParamsAction()
    object SleepingDialogDismissed : ZwManualConfigParamsAction()
}
