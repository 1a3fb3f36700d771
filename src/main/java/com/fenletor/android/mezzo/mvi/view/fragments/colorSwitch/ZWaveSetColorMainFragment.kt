/*
 * Shows the colour-switch screen for one device. When the view is created it sends FetchDevice to
 * the view model, which is keyed by the device model id from the navigation arguments, and then
 * collects the view model's one-shot effects. A SetupAdapter effect fills a pager with one child
 * fragment per supported tab and names each tab through TabLayoutMediator. A DeviceNotFoundError
 * effect shows a dialog whose OK button leaves the screen. The same device model id reaches the
 * view model and every tab fragment.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.colorSwitch

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentZwaveSetColourMainLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ColorSwitchTab
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColorMainAction
import com.fenletor.android.mezzo.mvi.mvi.colorSwitch.ZWaveSetColorMainEffect
import com.fenletor.android.mezzo.mvi.viewModel.colorSwitch.ZWaveSetColorMainViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ZWaveSetColorMainFragment :
    BaseToolbarFragment(R.layout.fragment_zwave_set_colour_main_layout), AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment's lifecycle, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    override val titleRes: Int = R.string.color_switch_title
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val binding by viewBinding(FragmentZwaveSetColourMainLayoutBinding::bind)

    private val args by navArgs<ZWaveSetColorMainFragmentArgs>()
    /**
     * Created lazily with deviceModelId as its parameter, so the fragment's arguments must hold
     * that key or ZWaveSetColorMainFragmentArgs.fromBundle throws on first access.
     */
    private val viewModel by viewModel<ZWaveSetColorMainViewModel> { parametersOf(args.deviceModelId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, including recreation of the view. The result comes back
        // only through sideEffect.
        viewModel.processAction(ZWaveSetColorMainAction.FetchDevice)

        // Collection is tied to the view's lifecycle owner rather than the fragment, so effects
        // are handled only while a view exists.
        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.sideEffect.collect { processEffect(it) }
        }
    }

    private fun processEffect(effect: ZWaveSetColorMainEffect) {
        when (effect) {
            is ZWaveSetColorMainEffect.SetupAdapter -> {
                setupAdapter(effect.deviceColours)
            }
            ZWaveSetColorMainEffect.DeviceNotFoundError -> {
                showDeviceNotFoundDialog()
            }
        }
    }

    private fun setupAdapter(tabs: List<ColorSwitchTab>) {
        with(binding) {
            // Swiping is turned off, so pages change only by tapping a tab.
            pager.isUserInputEnabled = false
            // The adapter and the mediator both index the same tabs list, so its order is the page
            // order. For example, [RGB, WHITE_WARM] gives page 0 an RGB fragment titled
            // color_picker_option_rgb and page 1 a warm white fragment.
            pager.adapter = ZWaveColorSwitchTabsAdapter(tabs.toTypedArray())

            // attach must follow setting the adapter, because TabLayoutMediator.attach throws
            // IllegalStateException when the pager has no adapter.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = getString(
                    when (tabs[position]) {
                        ColorSwitchTab.RGB -> R.string.color_picker_option_rgb
                        ColorSwitchTab.PREDEFINED -> R.string.color_picker_option_set_colour
                        ColorSwitchTab.WHITE_WARM -> R.string.color_picker_option_white_warm
                        ColorSwitchTab.WHITE_COLD -> R.string.color_picker_option_white_cold
                    }
                )
            }.attach()
        }
    }

    private fun showDeviceNotFoundDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Mezzo_MaterialAlertDialog
        ).apply {
            setTitle(R.string.error)
            setMessage(R.string.unknown_error)
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Popping the back stack closes this screen, since it cannot work without the
                // device.
                findNavController().popBackStack()
            }
        }.show()
    }

    /**
     * An inner class, so it can read args. Its pages belong to this fragment's child fragment
     * manager and lifecycle.
     */
    private inner class ZWaveColorSwitchTabsAdapter(
        private val supportedTabs: Array<ColorSwitchTab>
    ) : FragmentStateAdapter(this@ZWaveSetColorMainFragment) {
        override fun getItemCount() = supportedTabs.size

        /**
         * Both white tabs use one fragment class and differ only by isWarm. Every page receives
         * the same deviceModelId.
         */
        override fun createFragment(position: Int): Fragment {
            return when (supportedTabs[position]) {
                ColorSwitchTab.PREDEFINED -> ZWaveSetColourPredefinedFragment.getInstance(
                    args.deviceModelId
                )
                ColorSwitchTab.RGB -> ZWaveSetColourRgbFragment.getInstance(args.deviceModelId)
                ColorSwitchTab.WHITE_WARM -> ZWaveSetColourWhiteFragment.getInstance(
                    isWarm = true,
                    args.deviceModelId
                )
                ColorSwitchTab.WHITE_COLD -> ZWaveSetColourWhiteFragment.getInstance(
                    isWarm = false,
                    args.deviceModelId
                )
            }
        }
    }
}
