/*
 * Shows the hub's top and bottom lights as two tabbed pages in a ViewPager2, each page a
 * MezzoColoursFragment. When next is pressed, it finds the page currently shown by its fragment
 * tag and reads the colour chosen there. It then wraps that colour in a Top or Bottom light
 * action, depending on the page position, and navigates to action creation with the scene builder
 * it received.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.lights

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSceneSimpleContainerBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.element.MezzoLightColourSceneAction
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.android.mezzo.scenes.ui.adapter.ColoursAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

/**
 * The hub's top and bottom lights as two pages; next makes the colour action of the page shown.
 */
class MezzoColoursContainerFragment : BaseFragment(R.layout.fragment_scene_simple_container) {

    /**
     * Arguments are read on first access through NavArgsLazy with a NavArgsBundleProvider for this
     * fragment.
     */
    private val args: MezzoColoursContainerFragmentArgs by NavArgsLazy(
        MezzoColoursContainerFragmentArgs::class,
        NavArgsBundleProvider(this)
    )

    /**
     * Each access runs the binding factory again; this property stores nothing.
     */
    private val binding: FragmentSceneSimpleContainerBinding
        get() = SceneContainerBindingFactory().invoke(this)

    /**
     * The title is fixed, and whether cancel shows follows the scene builder.
     */
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = getString(R.string.scene_select_colour),
                isBackShown = true,
                isCancelShown = args.sceneBuilder.isCancelShown
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built from the activity, so the pages live in the activity's fragment
        // manager, which is where moveToActionCreation looks them up.
        binding.viewPager2.adapter = ColoursAdapter(requireActivity())
        // Only TOP_POSITION gets the top label; every other position is labelled as the bottom
        // light.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setText(if (position == ColoursAdapter.TOP_POSITION) R.string.scene_mezzo_top_light else R.string.scene_mezzo_bottom_light)
        }.attach()
        binding.nextButton.setOnClickListener { moveToActionCreation() }
    }

    private fun moveToActionCreation() {
        // The shown page decides both which fragment is read and which light the action is for.
        val position = binding.viewPager2.currentItem
        // FragmentStateAdapter tags its pages "f" + item id, and the item id is the position.
        val page = requireActivity().supportFragmentManager.findFragmentByTag("f$position") as? MezzoColoursFragment
        // If no page is found under that tag, or it is not a MezzoColoursFragment, the colour
        // falls back to OFF.
        val colour = page?.colour ?: MezzoLightsColour.OFF
        // The position of the top page gives Top; any other position gives Bottom.
        val action = if (position == ColoursAdapter.TOP_POSITION) {
            MezzoLightColourSceneAction.Top(colour)
        } else {
            MezzoLightColourSceneAction.Bottom(colour)
        }
        // The scene builder from the arguments is passed on unchanged.
        findNavController().navigate(MezzoColoursContainerFragmentDirections.toActionCreation(action, args.sceneBuilder))
    }
}
