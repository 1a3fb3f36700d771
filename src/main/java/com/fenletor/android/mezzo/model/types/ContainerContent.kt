/*
 * Enumerates content kinds and maps each to a navigation graph resource id; MY_USERS takes its
 * graph from another module's R class, the rest from this app's.
 */
package com.fenletor.android.mezzo.model.types

import com.fenletor.android.mezzo.R

enum class ContainerContent {

    HARDWARE_SETTINGS,
    MY_USERS,
    ABOUT,
    APPLICATION_SETTINGS,
    AUTOMATION;

    fun navGraphId() = when (this) {
        HARDWARE_SETTINGS -> R.navigation.hardware_settings_graph
        MY_USERS -> com.fenletor.mezzo.sphereUsers.R.navigation.users_graph
        ABOUT -> R.navigation.about_graph
        APPLICATION_SETTINGS -> R.navigation.application_settings_graph
        AUTOMATION -> R.navigation.automation_graph
    }
}
