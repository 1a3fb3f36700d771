/*
 * Models hub list rows as a closed set of item kinds, each carrying an id, a display name and a
 * drawable icon fixed by its kind. Only ActivatedHubItem uses the activated icon; the other four
 * kinds share the not-activated one. Each subclass redeclares id and name as overrides so they
 * join its data-class equality and copy.
 */
package com.fenletor.android.mezzo.mvi.adapter

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.model.WizardStatus

sealed class HubItemState(
    open val id:Long,
    open val name:String,
    val icon:Int
) {
    data class ActivatedHubItem(
        override val id:Long,
        override val name:String,
        val ssid:String,
        val isSwitchVisible:Boolean,
        val role:Int,
        val isEditable:Boolean
    ):HubItemState(id, name, R.drawable.ic_n_central_device_activated)


    data class NotActivatedHubItem(
        override val id:Long,
        override val name:String,
        val ssid:String,
        val isCurrent:Boolean,
        val inProgress: Boolean,
        val role:Int
    ):HubItemState(id, name, R.drawable.ic_n_central_device_not_activated)


    data class RequestItem(
        override val id:Long,
        override val name: String,
        val subtitle:Int
    ):HubItemState(id, name, R.drawable.ic_n_central_device_not_activated)

    data class DeclinedRequestItem(
        override val id:Long,
        override val name: String,
        val subtitle:Int
    ):HubItemState(id, name, R.drawable.ic_n_central_device_not_activated)

    data class WizardItem(
        override val id:Long,
        override val name:String,
        val subtitle:Int,
        val wizardState: WizardStatus
    ):HubItemState(id, name, R.drawable.ic_n_central_device_not_activated)

}
