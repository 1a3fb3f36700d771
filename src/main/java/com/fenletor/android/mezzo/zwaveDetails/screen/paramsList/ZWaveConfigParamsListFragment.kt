/*
 * Shows the Z-Wave configuration parameters of one device as a list, driven by a Moxy presenter.
 * The device id travels in the arguments bundle, and the presenter factory resolves a use case
 * from the Koin fragment scope using that id. The presenter pushes models into showModel, which
 * redraws the list, toggles the empty text, and shows or hides the sleeping-device dialog and the
 * sync progress dialog. Row taps, pull-to-refresh and cancelling either dialog all call back into
 * the presenter.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ZwDeviceOptionsListItemBinding
import com.fenletor.android.mezzo.databinding.ZwaveConfigParamsFragmentBinding
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ConfigParamValue
import com.fenletor.android.mezzo.mvp.view.adapter.BaseBindingAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseFragment
import com.fenletor.android.mezzo.mvp.view.view.SnackBarBuilder
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.zwaveDetails.SleepingDeviceDialogDelegate
import com.fenletor.android.mezzo.zwaveDetails.SleepingDeviceDialogDelegateImpl
import com.fenletor.android.mezzo.zwaveDetails.activity.ZWaveDetailsActivity
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamListItemViewModel
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ConfigParamsListViewModel
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowConfigParamsListUseCase
import com.fenletor.android.mezzo.zwaveDetails.screen.details.ZWaveDetailsFragmentDirections
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import moxy.ktx.moxyPresenter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.scope.getScopeOrNull
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ZWaveConfigParamsListFragment: BaseFragment(R.layout.zwave_config_params_fragment),
    ZWaveConfigParamsListView, AndroidScopeComponent, SleepingDeviceDialogDelegate by SleepingDeviceDialogDelegateImpl() {

    companion object {
        @JvmStatic
        fun getInstance(deviceId: Long) = ZWaveConfigParamsListFragment().apply {
            arguments = Bundle().apply {
                putLong(DEVICE_ID, deviceId)
            }
        }

        private const val DEVICE_ID = "DEVICE_ID"
    }

    /**
     * In onAttach this scope is linked to the activity scope, so the use case lookup can also use
     * definitions held at activity level.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Placeholder until onAttach or the presenter factory below assigns the real id.
     */
    private var deviceId = -100L

    /**
     * The factory throws only when arguments is null; if the bundle lacks the key, Bundle.getLong
     * returns 0 and that id is used.
     */
    private val presenter by moxyPresenter {
        arguments?.getLong(DEVICE_ID)?.let { deviceId = it } ?: throw IllegalStateException("Device id must exist")
        // The use case gets the device id as its injection parameter, so each fragment works on
        // its own device.
        val useCase = scope.get<ShowConfigParamsListUseCase> { parametersOf(deviceId) }
        ZWaveConfigParamsListPresenter(useCase)
    }

    private val binding by viewBinding<ZWaveConfigParamsListFragment, ZwaveConfigParamsFragmentBinding> { ZwaveConfigParamsFragmentBinding.bind(it.requireView()) }

    /**
     * Colors are set on every bind because recycled views keep the previous row's color. If
     * actualValue is 5 and defaultValue is 5, the text is "5 " plus the default postfix in grey;
     * if actualValue is 3, it is "3 " in grey; if actualValue is null, the error text is shown in
     * the error color.
     */
    private val resAdapter = BaseBindingAdapter<ConfigParamListItemViewModel, ZwDeviceOptionsListItemBinding>(
        bindingInflater = { ZwDeviceOptionsListItemBinding.inflate(layoutInflater, it, false) },
        itemPresenter = { item ->
            zwOptionsNumberValue.setText(getString(R.string.zw_options_parameter_val, item.number))
            zwOptionsDescription.setText(item.description)
            paramValue.setText(
                item.actualValue?.run {
                    paramValue.setTextColor(resources.getColor(R.color.grey, null))
                    "$this ${if(item.actualValue == item.defaultValue) getString(R.string.zw_options_set_to_default_postfix) else ""}"
                } ?: run {
                    paramValue.setTextColor(resources.getColor(R.color.material_text_field_error, null))
                    getString(R.string.zw_options_set_to_error)
                }
            )
        },
        vhInit = { holder -> holder.itemView.setOnClickListener { presenter.editParameter(holder.bindingAdapterPosition) } }
    )

    /**
     * Created on the first showModel call, because both show and dismiss touch it. Cancelling it,
     * including by a touch outside, stops the running sync.
     */
    private val syncDialog by lazy {
        MaterialDialog(requireContext()).apply {
            maxWidth(R.dimen.location_tip_dialog_width)
            customView(R.layout.dialog_params_sync)
            cancelOnTouchOutside(true)
            onCancel { presenter.interruptSync() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A retained Moxy presenter does not rerun its factory, so deviceId is also set here.
        // Otherwise it would stay at -100 for openEditScreen after the fragment is recreated.
        arguments?.getLong(DEVICE_ID)?.let { deviceId = it }
        activity?.getScopeOrNull()?.let { activityScope ->
            scope.linkTo(activityScope)
        }
        // Closing the sleeping-device dialog also stops the running sync.
        initSleepingDialogWithContext(context) { presenter.interruptSync() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = resAdapter
        }
        binding.refresh.setOnRefreshListener {
            presenter.syncParameters()
            // The swipe spinner is cleared at once, because sync progress is shown in syncDialog
            // instead.
            binding.refresh.isRefreshing = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showModel(model: ConfigParamsListViewModel) {
        binding.noParamsText.visibility = if(model.params.isEmpty()) View.VISIBLE else View.GONE
        resAdapter.setItems(model.params)
        resAdapter.notifyDataSetChanged()
        // When the device is sleeping, the progress dialog is dismissed even if progressValue is
        // set, so the two dialogs never show together.
        setSleepingModeDialogEnable(model.isDeviceSleeping)
        if(!model.isDeviceSleeping && model.progressValue != null) {
            syncDialog.setProgress(model.progressValue)
            syncDialog.show()
        } else {
            syncDialog.dismiss()
        }
    }

    override fun onTimeoutErrorAccused() {
        MaterialDialogHelper.showOneBtnDialog(requireContext(), R.string.warning, R.string.ok, R.string.messages_not_received_params)
    }

    override fun onErrorAccused() {
        SnackBarBuilder(binding.root, "Failed to get parameters")
            .build()
    }

    /**
     * This only works while the host is a ZWaveDetailsActivity; the route carries the device id
     * and the parameter number.
     */
    override fun openEditScreen(parameter: ConfigParamValue) {
        (requireActivity() as ZWaveDetailsActivity).navController.navigate(ZWaveDetailsFragmentDirections.toEdit(deviceId, parameter.number))
    }

    private fun MaterialDialog.setProgress(progress: Int) {
        findViewById<MaterialProgressBar>(R.id.syncProgress).progress = progress
    }

}
