/*
 * Shows a Z-Wave device's details and lets the user pull to reload them. getInstance stores the
 * device id in the arguments. The presenter factory reads the id back and gets a
 * ShowDeviceInfoUseCase for that id, plus an ICoil, from the fragment's Koin scope. onAttach links
 * that scope to the activity's scope. The ZWaveInfoView methods switch between progress, error and
 * content states and show the device image.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.info

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ZwaveInfoFragmentBinding
import com.fenletor.android.mezzo.graphics.coil.ICoil
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseFragment
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ZWaveInfoViewModel
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.ShowDeviceInfoUseCase

import moxy.ktx.moxyPresenter

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.scope.getScopeOrNull
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ZWaveInfoFragment : BaseFragment(R.layout.zwave_info_fragment), ZWaveInfoView,
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    companion object {

        private const val DEVICE_ID = "DEVICE_ID"

        // In this code only this method sets arguments; a fragment built with the bare constructor
        // has null arguments, and the presenter factory then throws IllegalArgumentException.
        @JvmStatic
        fun getInstance(deviceId: Long): ZWaveInfoFragment {
            val fragment = ZWaveInfoFragment()
            val bundle = Bundle()
            bundle.putLong(DEVICE_ID, deviceId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // region presenter
    private val presenterFactory: () -> ZWaveInfoPresenter = {
        ZWaveInfoPresenter(
            this.arguments?.getLong(DEVICE_ID)?.let { deviceId ->
                (scope.get<ShowDeviceInfoUseCase>(
                    parameters = { parametersOf(deviceId) }
                ))
            } ?: throw IllegalArgumentException("Device id must exist"),
            scope.get<ICoil>()
        )
    }

    private val presenter by moxyPresenter(presenterFactory)
    // endregion

    private val binding: ZwaveInfoFragmentBinding by viewBinding(ZwaveInfoFragmentBinding::bind)

    /**
     * If the activity has a Koin scope, this fragment's scope is linked to it so it can also
     * resolve the activity's definitions; otherwise nothing is linked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.getScopeOrNull()?.let {
            scope.linkTo(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pulling down asks the presenter to reload; showInfo later stops the spinner through
        // isProgress.
        binding.refresh.setOnRefreshListener {
            presenter.refresh()
        }
    }


    /**
     * Hides the full-screen progress bar and shows the error message; contentGroup and the refresh
     * spinner keep their current state.
     */
    override fun showErrorView() {
        binding.errorMessage.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun showInfo(viewModel: ZWaveInfoViewModel) {
        binding.refresh.isRefreshing = viewModel.isProgress
        // Branches are checked in order: loading with no data yet shows the full-screen progress
        // bar, even if isError is also set.
        if (viewModel.isProgress && viewModel.info == null) {
            binding.progressBar.visibility = View.VISIBLE
            binding.errorMessage.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
        } else if (viewModel.isError) {
            binding.progressBar.visibility = View.GONE
            binding.errorMessage.visibility = View.VISIBLE
            binding.contentGroup.visibility = View.GONE
        } else if (viewModel.info != null) {
            binding.progressBar.visibility = View.GONE
            binding.errorMessage.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE

            binding.nodeIdValue.text = viewModel.info.nodeId
            binding.firmwareValue.text = viewModel.info.firmware
            binding.hardwareValue.text = viewModel.info.hardware
            binding.brandNameValue.text = viewModel.info.brandName
            binding.productCodeValue.text = viewModel.info.productCode
            binding.productLineValue.text = viewModel.info.productLine
            binding.productNameValue.text = viewModel.info.productName
            binding.descriptionValue.text = viewModel.info.description
            binding.inclusionValue.text = viewModel.info.inclusionNote
            binding.nessIdValue.text = viewModel.info.nessId
        }
    }

    /**
     * Swaps the image area between its skeleton placeholder and the real view.
     */
    override fun showImageProgress(isShow: Boolean) {
        if (isShow) {
            binding.imageSkeleton.showSkeleton()
        } else {
            binding.imageSkeleton.showOriginal()
        }
    }

    override fun setImage(img: Drawable) {
        binding.image.setImageDrawable(img)
    }
}
