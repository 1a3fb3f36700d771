/*
 * Shows the notification settings screen as a Compose view inside a toolbar fragment with a back
 * and home button. The view model comes from Koin and is handed to NotificationSettingsContent,
 * which reads its state and sends it actions. Once the view exists, the fragment asks the
 * permission delegate to check notification permissions.
 */
package com.fenletor.android.mezzo.mvi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.viewModel.NotificationSettingsViewModel
import com.fenletor.android.mezzo.utils.pushes.NotificationsPermissionDelegate
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.DisposableManager
import com.fenletor.android.mezzo.utils.rx.general.disposableManager.default
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * DisposableManager members are delegated to the object returned by default(), so the fragment
 * exposes them without implementing them itself.
 */
class NotificationSettingsFragment : BaseToolbarFragment(), AndroidScopeComponent, DisposableManager by default() {

    /**
     * Koin scope bound to this fragment's lifecycle; it is closed when the fragment is destroyed.
     */
    override val scope: Scope by fragmentScope()
    override val titleRes = R.string.notification_title
    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    internal val viewModel: NotificationSettingsViewModel by viewModel()

    /**
     * Built as a field initializer, so the delegate exists before any lifecycle callback runs.
     */
    private val notificationsPermissionDelegate = NotificationsPermissionDelegate(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the view's lifecycle owner is destroyed rather than
            // on window detach, so it follows the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    NotificationSettingsContent(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so a recreated view checks permissions again.
        notificationsPermissionDelegate.checkPermissions(this)
    }
}
