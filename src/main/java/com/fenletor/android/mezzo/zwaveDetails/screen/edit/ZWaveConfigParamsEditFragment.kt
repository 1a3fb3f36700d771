/*
 * Shows one configuration parameter of a device as rows of variables and passes every user choice
 * to ZWaveConfigParamEditPresenter, which is built with the device id and parameter number from
 * the navigation arguments. The presenter pushes a ConfigParamModel into renderViewModel. Each
 * model that carries a parameter rebuilds the whole list, so the rows hold no state of their own.
 * Clicks on radio buttons, checkboxes and the value dialog go back to the presenter, and sync,
 * reset and Done call it directly. Outcomes return through operationSuccess or operationFailed.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.edit

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ConfigParamVariableContainerMultipleBinding
import com.fenletor.android.mezzo.databinding.ConfigParamVariableContainerSingleBinding
import com.fenletor.android.mezzo.databinding.ConfigParamVariableViewConstantBinding
import com.fenletor.android.mezzo.databinding.ConfigParamVariableViewRangeBinding
import com.fenletor.android.mezzo.databinding.ZwaveEditConfigParamFragmentBinding
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseFragment
import com.fenletor.android.mezzo.zwaveDetails.SleepingDeviceDialogDelegate
import com.fenletor.android.mezzo.zwaveDetails.SleepingDeviceDialogDelegateImpl
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamModel
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamType
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamVarModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import moxy.ktx.moxyPresenter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.scope.getScopeOrNull
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Edits one configuration parameter: each variable of the parameter is a choice (single or multiple
 * selection), a range variable has a value to pick within its bounds; the menu saves, the items
 * read the parameter from the device again or reset it to its default.
 */
class ZWaveConfigParamsEditFragment : BaseFragment(R.layout.zwave_edit_config_param_fragment),
    ZWaveConfigParamsEditView, AndroidScopeComponent,
    SleepingDeviceDialogDelegate by SleepingDeviceDialogDelegateImpl() {

    /**
     * Koin scope of this fragment; onAttach links it to the activity's scope so definitions held
     * there can be resolved through it too.
     */
    override val scope: Scope by fragmentScope()

    private val args: ZWaveConfigParamsEditFragmentArgs by navArgs()

    /**
     * Moxy keeps the presenter across configuration changes; its constructor dependency is
     * resolved from the fragment scope with the device id and parameter number as parameters.
     */
    private val presenter by moxyPresenter {
        ZWaveConfigParamEditPresenter(
            scope.get { parametersOf(args.deviceId, args.paramNumber) }
        )
    }

    private val binding by viewBinding(ZwaveEditConfigParamFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getScopeOrNull yields null when the activity has no Koin scope, and then no link is
        // made.
        activity?.getScopeOrNull()?.let { scope.linkTo(it) }
        // Closing the sleeping-device dialog stops the operation that waits for the device.
        initSleepingDialogWithContext(context) { presenter.interruptLastOperation() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sync.setOnClickListener { presenter.syncParameter() }
        binding.reset.setOnClickListener { presenter.resetParameter() }
        // Tied to viewLifecycleOwner at RESUMED, the Done item is present only while the fragment
        // is resumed and is removed when the view is destroyed, so items don't pile up on the
        // activity when the view is recreated.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, MENU_SAVE_ID, Menu.NONE, R.string.buttons_done)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other ids leaves them to the activity and other menu
                // providers.
                if (menuItem.itemId != MENU_SAVE_ID) return false
                presenter.saveParameter()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun renderViewModel(viewModel: ConfigParamModel) {
        binding.progress.visibility = if (viewModel.isProgress) View.VISIBLE else View.GONE
        setSleepingModeDialogEnable(viewModel.isWaitWakeup)
        // With no parameter yet, only the progress bar and the sleeping dialog change, and the
        // rows from the last render stay.
        val parameter = viewModel.model ?: return
        binding.nameItem.setText(parameter.name)
        binding.descriptionItem.setText(parameter.description)
        binding.layoutIncorrectParamError.visibility = if (parameter.isCorrect) View.GONE else View.VISIBLE
        // Cleared before adding; otherwise each render would append another copy of every
        // variable.
        binding.svConfigParams.removeAllViews()
        parameter.variables.forEach { variable ->
            binding.svConfigParams.addView(variableView(variable, parameter.selectionType))
        }
    }

    /**
     * Builds one row in two layers: inner content is either just the description for a binary
     * variable or the range title, current value and edit button, and that content is wrapped in a
     * radio-button or checkbox container chosen by the parameter's selection type.
     */
    private fun variableView(variable: ConfigParamVarModel, selectionType: ConfigParamType): View {
        val inflater = LayoutInflater.from(requireContext())
        val container = binding.svConfigParams
        val content = if (variable.isBinary) {
            ConfigParamVariableViewConstantBinding.inflate(inflater, container, false).apply {
                name.text = variable.description
            }.root
        } else {
            ConfigParamVariableViewRangeBinding.inflate(inflater, container, false).apply {
                zwConfigureParamsRangeTitle.text =
                    getString(R.string.zw_config_param_range_title, variable.description, variable.from, variable.to)
                zwConfigureParamsRangeCurrentValue.text =
                    getString(R.string.zw_config_param_range_value, variable.value)
                edit.setOnClickListener { showValueDialog(variable) }
            }.root
        }
        // Used as an expression, this when must cover every ConfigParamType, so a new type needs
        // its own branch here.
        return when (selectionType) {
            ConfigParamType.SINGLE -> ConfigParamVariableContainerSingleBinding.inflate(inflater, container, false).apply {
                this.container.addView(content)
                radiobutton.isChecked = variable.isEnabled
                // A radio click always sends true; this view does not uncheck the other rows
                // itself, that waits for the next rendered model.
                radiobutton.setOnClickListener { presenter.changeVariableEnabledState(variable.id, true) }
            }.root
            ConfigParamType.MULTI -> ConfigParamVariableContainerMultipleBinding.inflate(inflater, container, false).apply {
                this.container.addView(content)
                checkbox.isChecked = variable.isEnabled
                // isChecked is read inside the listener, after the click has toggled it, so it
                // sends the new state.
                checkbox.setOnClickListener { presenter.changeVariableEnabledState(variable.id, checkbox.isChecked) }
            }.root
        }
    }

    private fun showValueDialog(variable: ConfigParamVarModel) {
        val input = TextInputEditText(requireContext()).apply {
            // The signed flag lets negative values be typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            setText(variable.value.toString())
        }
        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.zw_config_param_range_title, variable.description, variable.from, variable.to))
            customView(view = input)
            positiveButton(R.string.ok) {
                // Empty text, non-numeric text or a number beyond Long gives null, and the dialog
                // closes with no call; the bounds appear only in the title and are not enforced
                // here.
                input.text?.toString()?.toLongOrNull()?.let { presenter.changeVariableValue(variable.id, it) }
            }
            negativeButton(R.string.buttons_cancel)
        }
    }

    /**
     * Both outcomes show the presenter's text in a long snackbar on the fragment's root view.
     */
    override fun operationSuccess(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    override fun operationFailed(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Id of the Done item, matched in onMenuItemSelected.
         */
        private const val MENU_SAVE_ID = 1
    }
}
