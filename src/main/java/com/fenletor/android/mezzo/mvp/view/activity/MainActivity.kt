/*
 * Builds the screen in onCreate. The nav host for main_graph and the MainMenuFragment drawer are
 * added only on a fresh start, because on recreation the fragment manager restores them. The tab
 * navigator is then bound to the lifecycle and the nav controller, the tab bar starts hidden, and
 * a receiver for NAVIGATION_LAUNCH_CAMERA_APP is registered. onDestroy unregisters the receiver
 * and disposes the tab bar. MainPresenter's view callbacks open the hub dialog, start the sync and
 * ask for geofence permissions, and syncDataWithSelectedHub passes a chosen hub back to the
 * presenter.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivityMainLayoutBinding
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvi.view.fragments.MainMenuFragment
import com.fenletor.android.mezzo.mvp.presenter.MainPresenter
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActionBarActivity
import com.fenletor.android.mezzo.mvp.view.dialogFragment.SelectMezzoDialogFragment
import com.fenletor.android.mezzo.mvp.view.iView.MainView
import com.fenletor.android.mezzo.mvp.view.view.TabBar
import com.fenletor.android.mezzo.utils.apppermissions.geofencesGroup
import com.fenletor.android.mezzo.utils.apppermissions.isGeofencesPermissionsGranted
import com.fenletor.android.mezzo.utils.navigation.TabNavigator
import com.fenletor.android.mezzo.utils.navigation.TabNavigatorImpl.CameraAppLauncher.Companion.NAVIGATION_CAMERA_APP_PACKAGE
import com.fenletor.android.mezzo.utils.navigation.TabNavigatorImpl.CameraAppLauncher.Companion.NAVIGATION_LAUNCH_CAMERA_APP
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The main screen: hosts main_graph, the tab bar and the main menu in the side drawer.
 */
class MainActivity : BaseActionBarActivity(), MainView {

    companion object {
        private const val SELECT_MEZZO_DIALOG_TAG = "select_mezzo_dialog"
    }

    /**
     * moxyPresenter keeps the presenter across configuration changes, so its onFirstViewAttach,
     * and with it the current hub check, runs only once.
     */
    private val presenter by moxyPresenter { MainPresenter(get()) }

    private val tabNavigator: TabNavigator by inject()

    private lateinit var binding: ActivityMainLayoutBinding

    /**
     * Looked up on each access. The cast throws if R.id.content does not hold a NavHostFragment,
     * so this must not be read before onCreate has added or restored it.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController

    /**
     * Registered in a field initializer, before the activity is started, as the Activity Result
     * API requires. The result is only logged.
     */
    private val geofencesPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            log("Geofences permissions: $result")
        }

    /**
     * The Camera tab broadcasts the chosen camera app; it is started from here.
     */
    private val launchCameraAppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Without the package extra the broadcast is ignored; a package with no launch intent
            // is only logged.
            val appPackage = intent.getStringExtra(NAVIGATION_CAMERA_APP_PACKAGE) ?: return
            packageManager.getLaunchIntentForPackage(appPackage)?.let { startActivity(it) }
                ?: log("No launch intent for $appPackage")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLogoEnabled(true)

        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.main_graph)
            // commitNow attaches the nav host at once, so navController can find it later in this
            // same onCreate.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, navHost)
                .setPrimaryNavigationFragment(navHost)
                .replace(R.id.drawerContent, MainMenuFragment())
                .commitNow()
        }
        tabNavigator.attachToLifecycle(lifecycleScope, navController)
        hideTabBar()

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from this app.
        ContextCompat.registerReceiver(
            this,
            launchCameraAppReceiver,
            IntentFilter(NAVIGATION_LAUNCH_CAMERA_APP),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, to pair the registration in onCreate.
        unregisterReceiver(launchCameraAppReceiver)
        binding.tabBar.dispose()
        super.onDestroy()
    }

    fun showTabBar(tab: TabBar.HomeTab) {
        binding.tabBar.isVisible = true
        binding.tabBar.setSelectedTab(tab)
    }

    fun hideTabBar() {
        binding.tabBar.isVisible = false
    }

    fun syncDataWithSelectedHub(ssid: String) = presenter.selectHub(ssid)

    override fun returnToHomeScreen() {
        // inclusive false keeps homeFragment on the stack and pops everything above it; if
        // homeFragment is not on the back stack, nothing is popped.
        navController.popBackStack(R.id.homeFragment, false)
    }

    override fun checkPermissionsForGeofences() {
        // Asks only when isGeofencesPermissionsGranted reports false, so a sync shows no prompt
        // once the permissions are granted.
        if (!isGeofencesPermissionsGranted(this)) {
            geofencesPermissionsLauncher.launch(geofencesGroup)
        }
    }

    /**
     * onDataSynced is the callback from MainPresenter.syncAll that requests the geofence
     * permissions.
     */
    override fun syncAll(onDataSynced: () -> Unit) = runSyncAll(onDataSynced)

    /**
     * With no hub the selection dialog shows only its button to add a new one.
     */
    override fun showAddMezzoDialog() = showSelectMezzoDialog(emptyList())

    override fun showSelectMezzoDialog(mezzoList: List<Mezzo>?) {
        // The tag check stops a second dialog from opening while one with this tag is already in
        // the fragment manager.
        if (supportFragmentManager.findFragmentByTag(SELECT_MEZZO_DIALOG_TAG) == null) {
            // A null list is treated as an empty one.
            SelectMezzoDialogFragment.getInstance(mezzoList ?: emptyList())
                .show(supportFragmentManager, SELECT_MEZZO_DIALOG_TAG)
        }
    }

    override fun showProgress(isShow: Boolean) {
        if (isShow) showProgress() else hideProgress()
    }
}
