/*
 * Contract for routing tab destinations, with a hook that supplies the NavController and lifecycle
 * scope used for navigation.
 */
package com.fenletor.android.mezzo.utils.navigation

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController

interface TabNavigator {

    fun attachToLifecycle(lifecycleScope: LifecycleCoroutineScope, navController: NavController)

    fun navigate(destination: Destination)
}
