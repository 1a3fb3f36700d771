/*
 * Shows a pull-to-refresh list of Wi-Fi network names built from NetworkHelper's filtered scan
 * results and returns the tapped name to the previous screen. The list loads when the view is
 * created and again on each swipe. A tap sends the SSID as a fragment result and then pops this
 * screen.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentSelectWifiBinding
import com.fenletor.android.mezzo.helper.NetworkHelper
import com.fenletor.android.mezzo.utils.getSsid
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment

class SelectWifiFragment : BaseToolbarFragment(R.layout.fragment_select_wifi) {

    private val binding: FragmentSelectWifiBinding by viewBinding(FragmentSelectWifiBinding::bind)

    /**
     * Setting the result before popBackStack lets the fragment listening on WIFI_SSID_RESULT_KEY
     * read the SSID once it is shown again.
     */
    private val wifiAdapter = Adapter { ssid ->
        setFragmentResult(WIFI_SSID_RESULT_KEY, bundleOf(WIFI_SSID_BUNDLE_KEY to ssid))
        findNavController().popBackStack()
    }

    override val titleRes: Int = R.string.wizard_wifi_list_title

    override val isBackButtonAvailable: Boolean = true

    override val isHomeButtonAvailable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            wifiList.layoutManager = LinearLayoutManager(requireContext())
            wifiList.adapter = wifiAdapter
            refresh.setOnRefreshListener {
                refreshList()
            }
        }
        refreshList()
    }

    private fun refreshList() {
        val wifiList = getWifiList()
        // Null and empty results are handled the same way: the list is hidden and the searching
        // text is shown, so exactly one of the two views is visible.
        binding.wifiList.isVisible = !wifiList.isNullOrEmpty()
        binding.textSearching.isVisible = wifiList.isNullOrEmpty()
        wifiAdapter.submitList(wifiList)
        // Stops the swipe spinner after a user pull; after the first load nothing is spinning, so
        // this has no effect.
        binding.refresh.isRefreshing = false
    }

    /**
     * Returns null when the helper returns no scan results, and otherwise maps each result to its
     * SSID in order.
     */
    private fun getWifiList(): List<String>? =
        NetworkHelper.getFiltredScanResults()?.toList()?.map { it.getSsid() }

    companion object {
        const val WIFI_SSID_RESULT_KEY = "WIFI_SSID_RESULT_KEY"
        const val WIFI_SSID_BUNDLE_KEY = "WIFI_SSID_BUNDLE_KEY"
    }

}
