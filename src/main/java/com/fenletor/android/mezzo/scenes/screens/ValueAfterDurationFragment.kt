/*
 * Shows the duration values passed in as navigation arguments as a one-column list, and navigates
 * to the duration-adjusting screen when the adapter reports a chosen DurationActionWrap. The
 * arguments are read lazily through navArgs, the adapter and its callback are created in
 * onViewCreated, and the callback is cleared in onDestroyView. The scene builder it received is
 * forwarded unchanged to the next destination.
 */
package com.fenletor.android.mezzo.scenes.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentValueAfterDurationBinding
import com.fenletor.android.mezzo.scenes.element.DurationActionWrap
import com.fenletor.android.mezzo.scenes.ui.adapter.ValueAfterDurationAdapter
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class ValueAfterDurationFragment : BaseFragment(R.layout.fragment_value_after_duration) {

    private val args by navArgs<ValueAfterDurationFragmentArgs>()
    private val binding by viewBinding(FragmentValueAfterDurationBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // A span count of 1 makes the grid a single column, so each value gets its own
            // full-width row.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = ValueAfterDurationAdapter(args.values, args.action) { moveToDurationAdjusting(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cast assumes onViewCreated has already set this adapter; nulling the callback drops
        // the lambda that captures this fragment once its view is gone.
        val adapter = binding.recyclerView.adapter as ValueAfterDurationAdapter
        adapter.moveToDurationAdjusting = null
    }

    private fun moveToDurationAdjusting(sceneAction: DurationActionWrap) {
        // The tapped action is paired with the same sceneBuilder this screen received.
        val directions = ValueAfterDurationFragmentDirections.toAdjustDuration(sceneAction, args.sceneBuilder)
        findNavController().navigate(directions)
    }
}
