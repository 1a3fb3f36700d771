/*
 * Lists wireless devices in a RecyclerView whose rows are filled by bindRow from
 * DiagnosticStatusDto items. DeviceHealthPresenter pushes the whole list through setDevices and
 * toggles the activity-wide progress. It reports failures through showError, which also stops
 * progress. A row's diagnose button sends that device's number back to the presenter, so the list
 * and the presenter form a loop of request and refreshed data.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.hardware

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ActivityDeviceHealthBinding
import com.fenletor.android.mezzo.databinding.ListRowDeviceHealthBinding
import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto
import com.fenletor.android.mezzo.mvp.presenter.DeviceHealthPresenter
import com.fenletor.android.mezzo.mvp.view.adapter.BaseBindingAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.IDeviceHealthView
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import moxy.ktx.moxyPresenter

/**
 * The wireless (TWR) devices with their state, signal level and last diagnosis; each row can ask
 * the hub to diagnose its device.
 */
class TwrDevicesHealthFragment : BaseActionBarFragment(R.layout.activity_device_health), IDeviceHealthView {

    private val binding by viewBinding(ActivityDeviceHealthBinding::bind)

    private val presenter by moxyPresenter { DeviceHealthPresenter() }

    /**
     * Created with the fragment; its binder calls bindRow, which uses getString and
     * requireContext, so rows bind only while the fragment is attached.
     */
    private val devicesAdapter = BaseBindingAdapter<DiagnosticStatusDto, ListRowDeviceHealthBinding>(
        bindingProvider = { parent -> ListRowDeviceHealthBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        binder = { row, device -> bindRow(row, device) }
    )

    override fun getTitle(): String = getString(R.string.twr_device_health_twr_devices)

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager must be set before rows can be laid out.
        binding.devices.layoutManager = LinearLayoutManager(requireContext())
        binding.devices.adapter = devicesAdapter
        binding.noDevicesText.setText(R.string.twr_device_health_no_devices)
    }

    override fun startProgress() {
        showActivityProgress(true)
    }

    override fun stopProgress() {
        showActivityProgress(false)
    }

    override fun setDevices(devices: List<DiagnosticStatusDto>) {
        // The list is replaced whole, so notifyDataSetChanged redraws every row instead of
        // computing differences.
        devicesAdapter.items = devices
        devicesAdapter.notifyDataSetChanged()
        // Exactly one of the empty text and the list is visible, for example the text alone when
        // devices is empty.
        binding.noDevicesText.isVisible = devices.isEmpty()
        binding.devices.isVisible = devices.isNotEmpty()
    }

    override fun showError(error: String) {
        // Stopping progress first keeps the spinner from staying up after a failed request.
        stopProgress()
        showLongSnackbar(binding.root, error)
    }

    private fun bindRow(row: ListRowDeviceHealthBinding, device: DiagnosticStatusDto) {
        // Sets the data-binding variable; executePendingBindings at the end applies it at once so
        // a recycled row does not show the previous device.
        row.item = device
        // OPENED shows the unsealed icon; every other status shows the sealed one.
        row.statusIndicator.setImageResource(
            if (device.status == DiagnosticStatusDto.Status.OPENED) R.drawable.ic_sensor_unsealed
            else R.drawable.ic_sensor_sealed
        )
        // The not-available sentinel shows the n/a string; any other level shows as its number,
        // for example 3 as "3".
        row.signalIndicator.text = if (device.signalLevel == DiagnosticStatusDto.SIGNAL_LEVEL_NOT_AVAILABLE) {
            getString(R.string.na)
        } else {
            device.signalLevel.toString()
        }
        // A null date gives an empty field; otherwise the device's local date format and time
        // format are joined by a space.
        row.lastDiagnostic.text = device.lastUpdatedDate?.let {
            "${DateFormat.getDateFormat(requireContext()).format(it)} ${DateFormat.getTimeFormat(requireContext()).format(it)}"
        }.orEmpty()
        // The listener is replaced on every bind so a recycled row diagnoses the device it now
        // shows.
        row.diagnosticButton.setOnClickListener { presenter.diagnose(device.deviceNumber) }
        row.executePendingBindings()
    }
}
