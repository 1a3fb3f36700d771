/*
 * Inflates the app's navigation graphs with NavInflater and checks their start destinations,
 * actions and argument types. The provider holds the graph navigator and a navigator named
 * "fragment" that creates plain destinations. The inflater still fills each destination's id,
 * arguments and actions, and resolves argument types, including the app's Parcelable classes.
 * findDeep extends lookup into nested graphs for actions whose targets sit below the top level.
 */
package com.fenletor.android.mezzo

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The graphs inflate as NavInflater reads them for a NavHostFragment, with the app's own Parcelable
 * argument classes resolved.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    /** Stands for FragmentNavigator, which needs a FragmentManager: the destinations keep their ids, arguments and actions. */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<NavDestination>() {
        /**
         * A plain NavDestination is enough, since these tests only read ids, arguments and
         * actions.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Each call builds a fresh provider. Every element name used in the XML needs a matching
     * navigator, or inflation fails.
     */
    private fun inflate(graphId: Int): NavGraph {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(ScreenNavigator())
        return NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(graphId)
    }

    @Test
    fun settingsGraphsStartAtTheirMenus() {
        mapOf(
            R.navigation.about_graph to R.id.aboutFragment,
            R.navigation.application_settings_graph to R.id.applicationSettingsFragment,
            R.navigation.hardware_settings_graph to R.id.hardwareSettingsFragment,
            R.navigation.users_graph to R.id.usersFragment,
        ).forEach { (graphId, start) ->
            val graph = inflate(graphId)
            // The declared start must equal the expected screen, and that node must be reachable
            // from the graph.
            assertEquals(start, graph.startDestinationId)
            assertNotNull(graph.findNode(start))
        }
    }

    /** The destination with [id] here or in a nested graph. */
    private fun NavGraph.findDeep(id: Int): NavDestination? =
        findNode(id) ?: asSequence().filterIsInstance<NavGraph>().firstNotNullOfOrNull { it.findDeep(id) }

    @Test
    fun appGraphsStartAtTheirFirstScreens() {
        // The wizard graph and its start id come from the wizard module's own R class.
        mapOf(
            R.navigation.main_graph to R.id.homeFragment,
            R.navigation.automation_graph to R.id.automationFragment,
            // SceneActivity sets it on the NavHostFragment of its layout
            R.navigation.scene_graph to R.id.sceneReviewFragment,
            com.fenletor.mezzo.wizard.R.navigation.wizard_graph to com.fenletor.mezzo.wizard.R.id.devices_search_fragment,
        ).forEach { (graphId, start) ->
            val graph = inflate(graphId)
            assertEquals(start, graph.startDestinationId)
            assertNotNull(graph.findNode(start))
        }
    }

    @Test
    fun mainGraphGlobalActionsReachTheirScreens() {
        val graph = inflate(R.navigation.main_graph)
        val home = graph.findNode(R.id.homeFragment)!!
        // The action ids come from the generated MainGraphDirections, so the graph must hold
        // actions with those same ids.
        listOf(MainGraphDirections.toDevicesFragment(), MainGraphDirections.toScenesFragment(),
            MainGraphDirections.toUserList(), MainGraphDirections.toAutomationSettings(),
            MainGraphDirections.toHardwareSettings(), MainGraphDirections.toAbout(),
            MainGraphDirections.toApplicationSettings()).forEach { directions ->
            val action = home.getAction(directions.actionId)!!
            // findDeep is used because global actions may lead into nested graphs.
            assertNotNull(graph.findDeep(action.destinationId))
        }
    }

    @Test
    fun zwaveDetailsOpensManualParamsWithTheDeviceId() {
        val graph = inflate(R.navigation.zwave_details_graph)
        assertEquals(R.id.zWaveDetailsFragment, graph.startDestinationId)
        // the graph's global action, which ZwaveDetailsGraphDirections.toManualParams names
        val action = graph.findNode(R.id.zWaveDetailsFragment)!!.getAction(R.id.to_manual_params)!!
        assertEquals(R.id.zwManualConfigParamsFragment, action.destinationId)
        val manual = graph.findNode(R.id.zwManualConfigParamsFragment)!!
        // deviceId is a Long argument.
        assertEquals(NavType.LongType, manual.arguments["deviceId"]!!.type)
        val edit = graph.findNode(R.id.zWaveDetailsFragment)!!.getAction(R.id.to_edit)!!
        // The edit action's target takes paramNumber as an Int.
        assertEquals(NavType.IntType, graph.findNode(edit.destinationId)!!.arguments["paramNumber"]!!.type)
    }

    @Test
    fun hardwareMenuReachesEachSettingsScreen() {
        val graph = inflate(R.navigation.hardware_settings_graph)
        val menu = graph.findNode(R.id.hardwareSettingsFragment)!!
        // Each action from the hardware menu must lead to a node within this same graph.
        listOf(R.id.toRebootDeviceFragment, R.id.toConnectivitySettingsFragment, R.id.toTwrDevicesHealthFragment,
            R.id.toCloudActivityFragment, R.id.toDeviceTimeFragment, R.id.toCloudBackupsFragment,
            R.id.toFactoryDefaultFragment, R.id.toHardwareErrorsFragment, R.id.toLowPowerModesFragment,
            R.id.toSoundSettingsFragment).forEach { actionId ->
            assertNotNull(graph.findNode(menu.getAction(actionId)!!.destinationId))
        }
    }
}
