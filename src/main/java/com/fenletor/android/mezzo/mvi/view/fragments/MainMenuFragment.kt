/*
 * Fills the drawer menu from the view model's state and sends each menu tap to the NavController
 * of the host activity's content NavHostFragment, then closes the drawer. The state supplies the
 * user's name, role and avatar, the hub name, and a title and view state for the menu entries.
 * Debug builds also show developer options and three buttons that connect, disconnect or reconnect
 * the shared Client off the main thread.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.databinding.MainMenuFragmentLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.viewModel.MainMenuUiState
import com.fenletor.android.mezzo.mvi.viewModel.MainMenuViewModel
import com.fenletor.android.mezzo.mvp.view.view.SettingsItemView
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The main menu in MainActivity's side drawer: the user and hub on top, then the settings
 * sections, each opened through main_graph's global actions.
 */
class MainMenuFragment : Fragment(R.layout.main_menu_fragment_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(MainMenuFragmentLayoutBinding::bind)
    private val viewModel: MainMenuViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Home doesn't navigate forward; it pops back to homeFragment, keeping that
            // destination and dropping everything above it.
            homeItem.setOnClickListener { navigate { popBackStack(R.id.homeFragment, false) } }
            hubListItem.setOnClickListener { navigate(MainGraphDirections.toHubListFragment()) }
            userListItem.setOnClickListener { navigate(MainGraphDirections.toUserList()) }
            applicationItem.setOnClickListener { navigate(MainGraphDirections.toApplicationSettings()) }
            automationItem.setOnClickListener { navigate(MainGraphDirections.toAutomationSettings()) }
            hardwareItem.setOnClickListener { navigate(MainGraphDirections.toHardwareSettings()) }
            securityItem.setOnClickListener { navigate(MainGraphDirections.toSecuritySettings()) }
            zwaveItem.setOnClickListener { navigate(MainGraphDirections.toZwaveSettings()) }
            aboutItem.setOnClickListener { navigate(MainGraphDirections.toAbout()) }
            aboutAppItem.setOnClickListener { navigate(MainGraphDirections.toAboutApp()) }
            cloudLogoutItem.setOnClickListener { navigate(MainGraphDirections.toCloudSettings()) }
            devOptionsItem.setOnClickListener { navigate(MainGraphDirections.toDeveloperOptions()) }
            // This item's title is set only here; processState doesn't touch devOptionsItem.
            devOptionsItem.text = getString(R.string.main_menu_developer_options)
            // The connection buttons and developer options are tools for debug builds only.
            devOptionsItem.isVisible = BuildConfig.DEBUG
            connect.isVisible = BuildConfig.DEBUG
            disconnect.isVisible = BuildConfig.DEBUG
            reconnect.isVisible = BuildConfig.DEBUG
            // Each connection call goes through onConnection and so runs on the IO dispatcher.
            connect.setOnClickListener { onConnection { Client.getInstance().connect() } }
            disconnect.setOnClickListener { onConnection { Client.getInstance().disconnect() } }
            reconnect.setOnClickListener { onConnection { Client.getInstance().reconnect() } }
        }
        launchWhenStartedRepeated { viewModel.screenState.collect(::processState) }
    }

    /**
     * Runs on every state emission and rewrites each bound view. The avatar uses avatar_background
     * both as the placeholder and as the error image, so a failed load still shows the background.
     */
    private fun processState(state: MainMenuUiState) = with(binding) {
        userNameText.text = state.userName
        userRoleText.text = state.userRole
        hubNameText.text = state.hubName
        settingsUserPhoto.load(state.userAvatarUrl) {
            placeholder(R.drawable.avatar_background)
            error(R.drawable.avatar_background)
        }
        homeItem.show(state.home)
        hubListItem.show(state.devices)
        userListItem.show(state.users)
        applicationItem.show(state.application)
        automationItem.show(state.automation)
        hardwareItem.show(state.hardware)
        securityItem.show(state.security)
        zwaveItem.show(state.zWave)
        aboutItem.show(state.about)
        aboutAppItem.show(state.aboutApp)
        helpItem.show(state.help)
        cloudLogoutItem.show(state.cloudLogOut)
    }

    /**
     * Resolves the entry's title in the current context and applies its view state through
     * setViewState.
     */
    private fun SettingsItemView.show(item: ItemState) {
        text = item.title.asString(requireContext())
        setViewState(item.state)
    }

    /**
     * Wraps the directions in safeNavigate, so both overloads share the host lookup and the drawer
     * closing.
     */
    private fun navigate(directions: NavDirections) = navigate { safeNavigate(directions) }

    /**
     * The controller comes from the activity's fragment manager at R.id.content, so the menu
     * drives the main screen from inside the drawer. If that fragment isn't a NavHostFragment, the
     * action is skipped, but the drawer still closes.
     */
    private fun navigate(action: NavController.() -> Unit) {
        val navHost = requireActivity().supportFragmentManager.findFragmentById(R.id.content) as? NavHostFragment
        navHost?.navController?.action()
        requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawer(GravityCompat.START)
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, so the coroutine is cancelled
     * only when the fragment itself is destroyed; Dispatchers.IO keeps the Client call off the
     * main thread.
     */
    private fun onConnection(block: () -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) { block() }
    }
}
