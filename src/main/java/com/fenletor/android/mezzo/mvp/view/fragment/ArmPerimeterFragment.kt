/*
 * ArmPerimeterPresenter drives this dialog through the IArmPerimeterListView methods. showData
 * fills the list, initCountdown and updateCountdown put the remaining seconds in the title, and
 * onArming replaces that title. The empty, success and failure outcomes each end in finishWith,
 * which toasts a message and dismisses. The binding exists only between onCreateView and
 * onDestroyView, so every use goes through a safe call. The nested PerimeterAdapter holds just the
 * latest list it was given.
 */
package com.fenletor.android.mezzo.mvp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ArmPerimeterListItemBinding
import com.fenletor.android.mezzo.databinding.FragmentArmPerimeterLayoutBinding
import com.fenletor.android.mezzo.mvp.model.perimeter.dto.PerimeterDeviceDto
import com.fenletor.android.mezzo.mvp.presenter.ArmPerimeterPresenter
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.mvp.view.iView.dblist.IArmPerimeterListView
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Dialog that lists the perimeter devices, counts down the arm delay and arms the perimeter;
 * cancel stops it.
 */
class ArmPerimeterFragment : MvpAppCompatDialogFragment(), IArmPerimeterListView {

    /**
     * Koin supplies the presenter's single dependency, and Moxy keeps the presenter across
     * configuration changes.
     */
    private val presenter by moxyPresenter { ArmPerimeterPresenter(get()) }

    /**
     * Nullable so the views are not held after onDestroyView.
     */
    private var binding: FragmentArmPerimeterLayoutBinding? = null

    /**
     * A fragment field, so it outlives each view and keeps the last list when the view is
     * recreated.
     */
    private val adapter = PerimeterAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentArmPerimeterLayoutBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())
        binding?.list?.adapter = adapter
        binding?.btnCancel?.setOnClickListener {
            // Cancel calls the presenter's dispose before dismissing, rather than only closing the
            // dialog.
            presenter.dispose()
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed views be collected.
        binding = null
        super.onDestroyView()
    }

    override fun showData(data: List<PerimeterDeviceDto>) = adapter.setItems(data)

    /**
     * An empty perimeter ends the dialog with a message instead of arming.
     */
    override fun notifyEmptyPerimeter() = finishWith(getString(R.string.arm_perimeter_empty))

    /**
     * The first value is shown the same way as every later tick.
     */
    override fun initCountdown(startCountValue: Int) = updateCountdown(startCountValue)

    override fun updateCountdown(secondsRemaining: Int) {
        // Goes into the dialog's title; if no dialog exists the call does nothing.
        dialog?.setTitle(getString(R.string.arm_perimeter_countdown, secondsRemaining))
    }

    override fun onArming() {
        dialog?.setTitle(R.string.arm_perimeter_arming)
    }

    override fun armingSuccess() = finishWith(getString(R.string.arm_perimeter_armed))

    /**
     * A null message falls back to the common arming error string.
     */
    override fun armingFailed(errorMessage: String?) = finishWith(errorMessage ?: getString(R.string.common_arming_error))

    override fun showError(errorText: String) {
        Toast.makeText(requireContext(), errorText, Toast.LENGTH_LONG).show()
    }

    private fun finishWith(message: String) {
        showError(message)
        // Allowing state loss lets the dialog close even when the result comes after the host
        // saved its state, where dismiss would throw.
        dismissAllowingStateLoss()
    }

    private class PerimeterAdapter : RecyclerView.Adapter<PerimeterAdapter.Holder>() {

        private var items: List<PerimeterDeviceDto> = emptyList()

        /**
         * Replaces the whole list and redraws every row, with no diff computed.
         */
        fun setItems(items: List<PerimeterDeviceDto>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ArmPerimeterListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                // icon is a drawable resource id.
                imageView.setImageResource(item.icon)
                nameText.text = item.name
                // The check mark shows only for devices already in the perimeter.
                isCheckedImage.isVisible = item.isAddedToPerimeter
            }
        }

        override fun getItemCount() = items.size

        class Holder(val binding: ArmPerimeterListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
