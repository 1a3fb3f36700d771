/*
 * Shows a geofence's address and a static map image, and lets the user choose whether the scene
 * condition fires on entering or on leaving that geofence. Navigation args supply the scene
 * builder, operand, geofence entity and the array of entities. onCreateView binds the address and
 * both buttons, and onStart sets the action bar and starts the map load. The image is fetched with
 * coil on the io thread and applied on the main thread. Each button builds a condition, wraps it
 * with the scene builder in a DeviceConditionDelegate and navigates to condition creation.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import coil.request.ImageRequest

import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectGeofenceDirectionBinding
import com.fenletor.android.mezzo.graphics.coil.ICoil
import com.fenletor.android.mezzo.helper.MapHelper
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.element.GeofenceSceneCondition
import com.fenletor.android.mezzo.scenes.element.StatefulSceneCondition
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.single
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.android.mezzo.utils.googleApi.calculateZoom
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.koin.java.KoinJavaComponent
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.autoSubscribe

class SelectGeofenceDirectionFragment : BaseFragment(), DisposableManager {
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val args: SelectGeofenceDirectionFragmentArgs by navArgs()
    private val coil: ICoil by KoinJavaComponent.inject(ICoil::class.java)
    private var mViewBinding: FragmentSelectGeofenceDirectionBinding? = null
    /**
     * Non-null view of mViewBinding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSelectGeofenceDirectionBinding
        get() = mViewBinding!!
    private var mapDrawable: Drawable? = null
        set(value) {
            mViewBinding?.let {
                it.mapImageView.setImageDrawable(value)
            }
        }

    /**
     * Runs on every start, so the map image is requested again each time the fragment becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        val (builder, _, entity) = args

        // Update action bar state
        setActionBarState(ActionBarState(getString(R.string.new_scene_condition_scene_select_state), true, builder.isCancelShown))

        // Load image of map
        loadMapImage(entity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init binding
        mViewBinding = FragmentSelectGeofenceDirectionBinding.inflate(inflater, container, false)
        binding.apply {
            // Args are destructured by position; the first component is skipped here because only
            // the operand, geofence and entities are needed.
            val (_, operand, entity, entities) = args

            addressText.setText(entity.address)

            // init buttons
            enterGeofenceButton.setOnClickListener {
                // Create condition and go to condition creation
                val condition = GeofenceSceneCondition.Enter(operand, entity, entities.asList())
                // Both buttons pass the same operand, entity and entity list; only the Enter or
                // Exit condition type differs.
                toConditionCreation(condition)
            }

            leaveGeofenceButton.setOnClickListener {
                // Create condition and go to condition creation
                val condition = GeofenceSceneCondition.Exit(operand, entity, entities.asList())
                toConditionCreation(condition)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets mapDrawable and the error handler skip UI work for results
        // that arrive after the view is gone.
        mViewBinding = null
    }

    /**
     * Load static map image of the geofence via coil
     */
    private fun loadMapImage(geofence: GeofenceSceneEntity) {
        // Get zoom for map fragment
        val zoom = calculateZoom(geofence.size.toDouble()).toInt()

        // Get url for loading image via static api
        val url = MapHelper.getUrlToLoadGeofenceImageOfMap(
            geofence.lat,
            geofence.lng,
            zoom + 1,
            geofence.size,
            700,
            600
        )
        // The zoom comes from the geofence size and is raised by one step before building a 700 by
        // 600 static map URL.
        autoSubscribe(
            single {
                // executeBlocking blocks the calling thread, so the single is switched to run on
                // ioThread and to deliver on mainThread.
                val request = ImageRequest.Builder(appContext)
                    .data(url)
                    .build()
                // Synchronous call
                coil.executeBlocking(request)
            }.switchThread(ioThread, mainThread), {
                // Assigning goes through the custom setter above, which only updates the view
                // while it still exists.
                mapDrawable = it.drawable
            }, {
                Log.d(tag, "Can't load map fragment", it)
                // Uses safe calls because a failure can be reported after onDestroyView has
                // cleared the binding.
                mViewBinding?.root?.showLongSnackbar(R.string.new_scene_condition_scene_error_cant_load_map_fragment)
            })
    }

    /**
     * Move next
     */
    private fun toConditionCreation(condition: StatefulSceneCondition) {
        // The condition and the scene builder travel together as a DeviceConditionDelegate nav
        // argument to the condition creation screen.
        val conditionDelegate = DeviceConditionDelegate(condition, args.sceneBuilder)
        val action =
            SelectGeofenceDirectionFragmentDirections.toConditionCreation(conditionDelegate)
        findNavController().navigate(action)
    }
}
