/*
 * Hosts the Z-Wave device detail navigation graph and passes it the device id and name from the
 * launching intent. If these are missing, it shows an error dialog that finishes the activity.
 * Child screens change the toolbar by assigning toolBarState. The global status view observes only
 * between onStart and onStop.
 */
package com.fenletor.android.mezzo.zwaveDetails.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ZwaveDetailsActivityBinding
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.zwaveDetails.ToolbarState
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport

class ZWaveDetailsActivity : BaseActivity() {

    private lateinit var binding: ZwaveDetailsActivityBinding

    /**
     * The setter uses binding, so it must not run before onCreate inflates the layout. The old
     * menu is cleared first, so a state without a menu leaves the toolbar with no items.
     */
    var toolBarState: ToolbarState = ToolbarState("", null)
        set(value) {
            binding.toolbar.apply {
                title = value.title
                menu.clear()
                value.menu?.run {
                    inflateMenu(menu)
                    setOnMenuItemClickListener(menuOnClickListener)
                    invalidateOptionsMenu()
                }
            }
            field = value
        }

    companion object {

        /**
         * Callers put extras under the public keys, and the private arg keys name the arguments
         * handed to the graph.
         */
        const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
        private const val DEVICE_ID_ARG_KEY = "deviceId"

        const val DEVICE_NAME_KEY = "DEVICE_NAME_KEY"
        private const val DEVICE_NAME_ARG_KEY = "deviceName"
    }

    val navController: NavController
        get() = navHostFragment.navController

    /**
     * This is looked up and cast on every access, and the cast throws if the view with this id is
     * not a NavHostFragment.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZwaveDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Used as the title until a screen sets toolBarState.
        binding.toolbar.title = intent.extras?.getString(DEVICE_NAME_KEY)
            ?: "ZWave device"
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.enableEdgeToEdgeSupport()

        // Setting the graph here in code lets the start destination receive the id and name as
        // arguments.
        navController.navInflater
            .inflate(R.navigation.zwave_details_graph)
            .let { navDestination ->
                val deviceId = intent.extras
                    ?.getLong(DEVICE_ID_KEY)
                val deviceName = intent.extras
                    ?.getString(DEVICE_NAME_KEY)
                // If the check fails, no graph is set and the host stays empty behind the error
                // dialog.
                if (deviceId != null && deviceName != null) {
                    val args = bundleOf(DEVICE_ID_ARG_KEY to deviceId,
                        DEVICE_NAME_ARG_KEY to deviceName)
                    navController.setGraph(navDestination, args)
                } else {
                    showErrorDialog()
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Observation is paired with onStop, so the status view only updates while the activity is
        // visible.
        binding.globalStatusView.startObserving()
    }

    override fun onStop() {
        super.onStop()
        binding.globalStatusView.stopObserving()
    }

    private fun showErrorDialog() {
        MaterialAlertDialogBuilder(this, R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.titles_error)
            .setMessage(R.string.unknown_error)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Closing the dialog also finishes the activity, because it has no device to show.
                finish()
            }.show()
    }
}
