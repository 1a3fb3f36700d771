/*
 * Shows a fixed explanation layout through a view binding and sets the action bar title to the
 * examples-of-values string each time the fragment starts; the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.explanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentLuminanceExplanationBinding
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class LuminanceExplanationFragment : BaseFragment() {

    private var _binding: FragmentLuminanceExplanationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLuminanceExplanationBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val title = getString(R.string.scene_examples_of_values)
        // Set in onStart so the title comes back whenever the fragment becomes visible again; the
        // third flag is the one SelectEventTypeFragment takes from isCancelShown.
        setActionBarState(ActionBarState(title, true, false))
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
