/*
 * Closed set of tab destinations a navigator can route to, each a stateless singleton.
 */
package com.fenletor.android.mezzo.utils.navigation

sealed interface Destination {

    object Devices : Destination

    object Scenes : Destination

    object Energy : Destination

    object Health : Destination

    object Security : Destination

    object Camera : Destination
}
