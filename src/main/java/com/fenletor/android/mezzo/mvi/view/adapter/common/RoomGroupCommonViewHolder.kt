/*
 * Gives room and group view holders a shared check of whether a callback is enabled for a code.
 * The group or room entry with that code in the account config supplies a state. That state goes
 * to selectState with ViewState.INVISIBLE as the second argument, and isVisible() on the result is
 * the answer.
 */
package com.fenletor.android.mezzo.mvi.view.adapter.common

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

abstract class RoomGroupCommonViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    protected fun AppConfigStateHelper.isCallbackEnabled(
        config: AccountEntity?,
        code: String,
        isGroup: Boolean
    ) = if (isGroup) {
        checkIfCallbackEnabledForGroup(config, code)
    } else checkIfCallbackEnabledForRoom(config, code)

    /**
     * A null config, a missing list or no entry with this code gives selectState a null state.
     */
    private fun AppConfigStateHelper.checkIfCallbackEnabledForGroup(config: AccountEntity?, code: String) =
        selectState(config?.groups?.items?.find { it.code == code }?.state, ViewState.INVISIBLE).isVisible()

    private fun AppConfigStateHelper.checkIfCallbackEnabledForRoom(config: AccountEntity?, code: String) =
        selectState(config?.rooms?.items?.find { it.code == code }?.state, ViewState.INVISIBLE).isVisible()
}
