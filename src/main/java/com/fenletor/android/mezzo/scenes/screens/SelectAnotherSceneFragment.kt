/*
 * Lists the existing scenes other than the one being built so that one can be picked as a
 * condition. Picking a scene wraps it, together with the operand from the navigation arguments and
 * the scene builder, into a condition delegate. The fragment then navigates to condition creation
 * with that delegate.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectAnotherSceneBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.AnotherSceneConditionDelegate
import com.fenletor.android.mezzo.scenes.ui.adapter.NamedEntityAdapter
import com.fenletor.android.mezzo.scenes.scenes
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SelectAnotherSceneFragment : BaseFragment() {
    private val args by navArgs<SelectAnotherSceneFragmentArgs>()

    override fun onStart() {
        // The cancel flag comes from the scene builder, so this screen follows the builder's
        // setting for whether cancel is shown.
        setActionBarState(ActionBarState(
            getString(R.string.new_scene_condition_scene_create_a_scene),
            true,
            args.sceneBuilder.isCancelShown
        ))
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSelectAnotherSceneBinding.inflate(inflater)
        // Scenes are matched by `number`, so the scene currently being built is never offered as
        // its own condition.
        val list = scenes.filter {
            it.number != args.sceneBuilder.number
        }
        // A span count of 1 lays the grid out as a single column.
        binding.scenesRecycler.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.scenesRecycler.adapter = NamedEntityAdapter(list) { sceneClicked(it) }
        // The empty-list text appears only when the filter leaves no scenes, for example when the
        // only known scene is the one being built.
        binding.emptyListText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

        return binding.root
    }

    private fun sceneClicked(scene: SharedSceneEntity) {
        val delegate = AnotherSceneConditionDelegate(
            AnotherSceneCondition(args.operand, scene),
            args.sceneBuilder
        )
        val action = SelectAnotherSceneFragmentDirections.toConditionCreation(delegate)

        findNavController().navigate(action)
    }

    /**
     * This reads the navigation arguments on each access, so it is only valid once the fragment
     * has its arguments.
     */
    val sceneBuilder: SceneBuilder get() = args.sceneBuilder
}
