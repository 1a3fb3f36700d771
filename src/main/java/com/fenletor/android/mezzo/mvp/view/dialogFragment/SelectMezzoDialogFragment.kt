/*
 * Shows a non-cancelable list of hubs to pick from and passes the chosen hub's ssid to the host
 * activity. getInstance turns each Mezzo into a Serializable HubInfo and stores the list in the
 * arguments. onCreate reads the list back, and onViewCreated builds the adapter from it and wires
 * up both buttons. The dialog closes after a selection reaches MainActivity, or on resume once
 * HubManager.hub is non-null.
 */
package com.fenletor.android.mezzo.mvp.view.dialogFragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogFragmentSelectMezzoBinding
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.adapter.SelectMezzoAdapter
import com.fenletor.android.mezzo.mvp.view.dialogFragment.dto.HubInfo
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo.wizard.ui.WizardActivity
import java.io.Serializable

class SelectMezzoDialogFragment : DialogFragment(R.layout.dialog_fragment_select_mezzo) {

    /**
     * Starts empty, so the list shows no rows when the arguments are missing or hold another type.
     */
    private var mezzoList: MezzoListBundle = MezzoListBundle(emptyList())

    private val binding: DialogFragmentSelectMezzoBinding by viewBinding(DialogFragmentSelectMezzoBinding::bind)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getSerializable overload, while older versions use the untyped
        // call with a safe cast; either way a wrong type yields null and the empty default is
        // kept.
        arguments?.let { args ->
            val bundle: MezzoListBundle? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args
                    .getSerializable(
                        MEZZO_LIST_KEY, MezzoListBundle::class.java
                    )
                else
                    args.getSerializable(MEZZO_LIST_KEY) as? MezzoListBundle
            bundle?.let {
                mezzoList = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SelectMezzoAdapter(mezzoList.mezzoList)

        binding.mezzoRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Back press and outside touches do not close the dialog; only a completed selection or
        // the onResume check dismisses it.
        isCancelable = false

        binding.selectButton.setOnClickListener {
            adapter.selectHub { mezzo ->
                (activity as? MainActivity)?.let {
                    it.syncDataWithSelectedHub(ssid = mezzo.ssid)
                    dismiss()
                }
            }
        }
        binding.addNewButton.setOnClickListener {
            requireContext().startActivity(
                Intent(context, WizardActivity::class.java)
                    .setPackage(requireContext().packageName)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the started WizardActivity, so the
        // dialog closes as soon as a hub is present.
        if (HubManager.hub != null) {
            dismiss()
        }
    }

    private class MezzoListBundle(
        val mezzoList: List<HubInfo>
    ) : Serializable

    companion object {

        private const val MEZZO_LIST_KEY = "mezzo_list_key"

        fun getInstance(mezzoList: List<Mezzo>) = SelectMezzoDialogFragment().apply {
            arguments = bundleOf(
                MEZZO_LIST_KEY to MezzoListBundle(mezzoList.map { HubInfo(it) })
            )
        }
    }
}
