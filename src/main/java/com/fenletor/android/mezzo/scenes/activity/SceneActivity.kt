/*
 * Holds the hub entities the scene screens choose from, and the toolbar those screens share.
 * Fragments read the lists through the getters, set actionBarState to retitle the toolbar, and
 * swap onCancelClicked to change what cancel does. The navigation graph is set once, on first
 * creation, and its start screen depends on whether a builder came in the intent. Back first pops
 * the navigation stack; on the first screen it falls through to the current cancel handler. The
 * status view observes only between onStart and onStop.
 */
package com.fenletor.android.mezzo.scenes.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivitySceneBinding
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseActivity
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.getAllConditionTypes
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.shared.SceneBundle

/**
 * Hosts the scene editor (scene_graph). SceneListFragment starts it with the hub's entities in
 * "scene_bundle" and, when a scene is edited, its builder in "sceneBuilder": editing opens the
 * scene review, creating a scene opens the choice of its first condition.
 */
class SceneActivity : BaseActivity() {

    /**
     * The builder is also passed to the graph as an argument named "sceneBuilder", the same string
     * as SCENE_BUILDER_KEY.
     */
    companion object {
        const val SCENE_BUNDLE_KEY = "scene_bundle"
        const val SCENE_BUILDER_KEY = "sceneBuilder"
    }

    private lateinit var binding: ActivitySceneBinding

    /**
     * Read from the intent on first access. When the extra is absent, each of the ten lists is
     * empty, so the screens show no entities instead of failing.
     */
    private val bundle: SceneBundle by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<SceneBundle>(SCENE_BUNDLE_KEY)
            ?: SceneBundle(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }

    /**
     * Each getter returns the bundle's own list on every read; the activity keeps no list of its
     * own.
     */
    val zWaveDevices: List<ZWaveSceneDevice> get() = bundle.zWaveDevices
    val wirelessDevices: List<WirelessSceneDevice> get() = bundle.wirelessDevices
    val rooms: List<SceneRoom> get() = bundle.rooms
    val groups: List<SceneGroup> get() = bundle.groups
    val scenes: List<SharedSceneEntity> get() = bundle.scenes
    val geofences: List<GeofenceSceneEntity> get() = bundle.geofences
    val users: List<SharedSceneEntity> get() = bundle.users
    val timers: List<SceneTimer> get() = bundle.timers
    val usedRetriggeringTimerNumbers: List<Int> get() = bundle.usedRetriggeringTimerNumbers
    val virtualSwitchNumbers: List<Int> get() = bundle.virtualSwitchNumbers

    /**
     * Looked up by id on every read, so it is usable only after setContentView in onCreate.
     */
    val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * The setter writes to the binding, so it may be assigned only after onCreate inflates the
     * layout. The initial value shows an empty title, with no back icon and no cancel item.
     */
    var actionBarState: ActionBarState = ActionBarState("", isBackShown = false, isCancelShown = false)
        set(value) {
            field = value
            binding.toolbar.title = value.title
            binding.toolbar.navigationIcon = if (value.isBackShown) getDrawable(R.drawable.scene_ic_back) else null
            // findItem gives null before the menu is inflated or when the menu lacks the item; in
            // either case the visibility step is skipped.
            binding.toolbar.menu.findItem(R.id.cancelItem)?.isVisible = value.isCancelShown
        }

    /**
     * Asks before leaving the scene flow; returns true when the click is handled.
     */
    val onCancelClickedDefault: () -> Boolean = {
        showCancelSceneFlowPopup()
        true
    }

    /**
     * An alternative cancel handler that screens can install to close the editor without asking
     * first.
     */
    val onCancelClickedImmediateFinish: () -> Boolean = {
        finish()
        true
    }

    /**
     * What the cancel item does; screens replace it and put the default back.
     */
    var onCancelClicked: () -> Boolean = onCancelClickedDefault

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySceneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.inflateMenu(R.menu.scene_activity_menu)
        // The click is reported as handled only for the cancel item, and only when the current
        // handler returns true.
        binding.toolbar.setOnMenuItemClickListener { item ->
            item.itemId == R.id.cancelItem && onCancelClicked()
        }
        // The navigation icon goes through the back dispatcher, so it takes the same path as
        // system back and reaches the callback registered below.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Reassigns the current state to itself so the setter runs. This must come after
        // inflateMenu, or the cancel item would not be found.
        actionBarState = actionBarState

        // Runs only on first creation, so a recreated activity does not start the flow over.
        if (savedInstanceState == null) {
            val navController = navHostFragment.navController
            val graph = navController.navInflater.inflate(R.navigation.scene_graph)
            @Suppress("DEPRECATION")
            val sceneBuilder = intent.getParcelableExtra<SceneBuilder>(SCENE_BUILDER_KEY)
            if (sceneBuilder != null) {
                graph.setStartDestination(R.id.sceneReviewFragment)
                navController.setGraph(graph, bundleOf("sceneBuilder" to sceneBuilder))
            } else {
                // A new scene starts at choosing its first condition, offered every condition
                // type, with a fresh non-editing builder.
                graph.setStartDestination(R.id.conditionTypeFragment)
                navController.setGraph(
                    graph,
                    bundleOf(
                        "operand" to Operand.FIRST,
                        "conditionTypes" to getAllConditionTypes(),
                        "sceneBuilder" to SceneBuilder(isEditing = false)
                    )
                )
            }
        }

        // Tied to this activity's lifecycle and always enabled, so it replaces the default back
        // behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first screen of the flow closes the editor, after asking like cancel does.
                if (!navHostFragment.navController.popBackStack()) onCancelClicked()
            }
        })
    }

    /**
     * Status updates are observed only while the activity is visible; onStop ends them.
     */
    override fun onStart() {
        super.onStart()
        binding.globalStatusView.startObserving()
    }

    override fun onStop() {
        super.onStop()
        binding.globalStatusView.stopObserving()
    }

    /**
     * The usual cancel confirmation, which finishes the activity when the user answers yes.
     */
    fun showCancelSceneFlowPopup() {
        showCancelSceneFlowPopup { finish() }
    }

    /**
     * Answering no only dismisses the dialog and leaves the flow as it was.
     */
    fun showCancelSceneFlowPopup(onPositive: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.scene_cancel_flow_warning)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Runs after the dismiss, so the callback is free to finish the activity.
                onPositive()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
