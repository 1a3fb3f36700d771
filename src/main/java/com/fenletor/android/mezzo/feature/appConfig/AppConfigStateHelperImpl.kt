/*
 * Works out which ViewState a config-driven UI item gets from the current hub and user. Each
 * create method finds the first item whose code matches and passes that item's state DTO to
 * selectState. selectState returns the default when the list, the item or its state is null.
 */
package com.fenletor.android.mezzo.feature.appConfig

import com.fenletor.android.mezzo.feature.users.storage.MezzoUserType
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigItemDto
import com.fenletor.mezzo.sphere.data.dataSource.AppConfigStateDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

class AppConfigStateHelperImpl(
    private val hubProvider: HubProvider,
    private val userProvider: UserProvider
) : AppConfigStateHelper {

    override fun selectState(dtoState: AppConfigStateDto?, defaultState: ViewState): ViewState {
        return dtoState?.let { state ->
            val hub = hubProvider.getHub()
            val user = userProvider.getSphereUser()
            // With no hub, withoutDevice is returned whatever the user type. An unactivated hub
            // separates only admins from everyone else, so SUB_ADMIN gets notActivated.other.
            if (hub == null) {
                state.withoutDevice
            } else if (!hub.isActivated) {
                if (user?.userType == MezzoUserType.ADMIN) {
                    state.notActivated.admin
                } else {
                    state.notActivated.other
                }
            } else {
                // On an activated hub, a null user and the GUEST, UNKNOWN and NO_ACCESS types all
                // get the guest state.
                when (user?.userType) {
                    MezzoUserType.ADMIN -> state.activated.admin
                    MezzoUserType.SUB_ADMIN -> state.activated.subAdmin
                    MezzoUserType.FAMILY -> state.activated.family
                    MezzoUserType.GUEST, null, MezzoUserType.UNKNOWN, MezzoUserType.NO_ACCESS ->
                        state.activated.guest
                }
            }
        } ?: defaultState
    }

    override fun createItemState(
        configItems: List<AppConfigItemDto>?,
        code: String,
        defaultState: ViewState
    ): ItemState {
        val item = configItems?.firstOrNull { it.code == code }
        // When no item matches, the title is an empty string and the state falls back to the
        // default.
        val title = UiText.DynamicString(item?.title.orEmpty())
        val state = selectState(item?.state, defaultState)
        return ItemState(title, state)
    }

    override fun createItemViewState(
        configItems: List<AppConfigItemDto>?,
        code: String,
        message: UiText,
        defaultState: ViewState
    ): ItemViewState {
        val item = configItems?.firstOrNull { it.code == code }
        val title = UiText.DynamicString(item?.title.orEmpty())
        val state = selectState(item?.state, defaultState)
        return ItemViewState(title, message, state)
    }

    override fun createState(
        configItems: List<AppConfigItemDto>?,
        code: String,
        defaultState: ViewState
    ): ViewState {
        val item = configItems?.firstOrNull { it.code == code }
        return selectState(item?.state, defaultState)
    }

}
