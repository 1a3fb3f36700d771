/*
 * Builds the Health tab as a Compose screen inside a ComposeView and wires it to the view model
 * through actions, state and side effects. MyHealthContent renders from screenState. The fragment
 * handles what needs Android APIs: the two permission requests, the fused location lookup with
 * reverse geocoding, dialogs, snackbars and navigation to reminders and contacts. Permission
 * results and the position found travel back as MyHealthAction values, and CancelWorkers is sent
 * when the fragment is destroyed.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.mvi.mvi.AlertBtnState
import com.fenletor.android.mezzo.mvi.mvi.MyHealthAction
import com.fenletor.android.mezzo.mvi.mvi.MyHealthSideEffect
import com.fenletor.android.mezzo.mvi.view.custom.AlertMessageView
import com.fenletor.android.mezzo.mvi.viewModel.MyHealthViewModel
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseTabFragment
import com.fenletor.android.mezzo.mvp.view.view.TabBar
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.view.MezzoItemView
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The Health tab: the user's position on a map and the personal alert, which calls the hub and
 * texts the alert contacts; reminders and contacts are one tap away.
 */
class MyHealthFragment : BaseTabFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val viewModel: MyHealthViewModel by viewModel()

    /**
     * Kept in the fragment so that processSideEffect can post snackbars which the SnackbarHost in
     * the composition displays; both use this one instance.
     */
    private val snackbarHostState = SnackbarHostState()

    /**
     * Registered in a property initializer, before the fragment is created, as
     * registerForActivityResult requires. Either permission counts: for example, {fine=false,
     * coarse=true} sends OnLocationPermissionGranted(true).
     */
    private val locationPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        viewModel.processAction(MyHealthAction.OnLocationPermissionGranted(result.values.any { it }))
    }

    /**
     * A denial sends nothing, so the view model hears only about a grant.
     */
    private val smsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) viewModel.processAction(MyHealthAction.OnSmsPermissionGranted)
    }

    override fun getTab(): TabBar.HomeTab = TabBar.HomeTab.HEALTH

    override fun getTitle(): String = getString(R.string.btn_health)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, not the fragment, so it is
            // rebuilt with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    MyHealthContent(
                        model = viewModel,
                        snackbarHostState = snackbarHostState,
                        onRemindersClick = ::openReminders,
                        onContactsClick = ::openContacts
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing the worker data is what feeds their progress into the screen state.
        viewModel.location.observe(viewLifecycleOwner) {}
        viewModel.alertStatus.observe(viewLifecycleOwner) {}
        // Effects are collected in the view's lifecycleScope directly, so collection goes on until
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect.collect(::processSideEffect)
        }
        // Asking here means the request runs each time the view is created, for example after
        // coming back from contacts.
        locationPermissions.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * CancelWorkers is sent in onDestroy rather than onDestroyView, so the work is still running
     * while the fragment sits on the back stack without a view.
     */
    override fun onDestroy() {
        viewModel.processAction(MyHealthAction.CancelWorkers)
        super.onDestroy()
    }

    /**
     * Suspend because showSnackbar suspends until the snackbar is dismissed, which also holds back
     * the next effect from the collector until then.
     */
    private suspend fun processSideEffect(effect: MyHealthSideEffect) {
        when (effect) {
            MyHealthSideEffect.CheckSmsPermission -> smsPermission.launch(Manifest.permission.SEND_SMS)
            MyHealthSideEffect.DefineLocation -> defineLocation()
            MyHealthSideEffect.ShowCancelAlarmDialog -> MaterialDialogHelper.showTwoBtnDialog(
                ctx = requireContext(),
                title = R.string.titles_warning,
                btn1text = R.string.ok,
                btn2text = R.string.cancel,
                messageRes = R.string.my_health_cancel_alert_question,
                onPositive = { viewModel.processAction(MyHealthAction.CancelAlert) }
            )
            MyHealthSideEffect.ShowContactDialog -> MaterialDialogHelper.showTwoBtnDialog(
                ctx = requireContext(),
                title = R.string.titles_warning,
                btn1text = R.string.ok,
                btn2text = R.string.cancel,
                messageRes = R.string.my_health_no_contacts,
                onPositive = { openContacts() }
            )
            MyHealthSideEffect.ShowWarningConnectionDialog -> MaterialDialogHelper.showOneBtnDialog(
                ctx = requireContext(),
                title = R.string.titles_warning,
                messageRes = R.string.my_health_no_connection
            )
            is MyHealthSideEffect.ShowErrorMessage ->
                snackbarHostState.showSnackbar(effect.message.asString(requireContext()))
        }
    }

    /**
     * The last known position and its street address, as far as the device can tell them.
     */
    @SuppressLint("MissingPermission")
    private fun defineLocation() {
        // The application context is taken up front for the Geocoder, so the background call
        // doesn't use the fragment's context.
        val appContext = requireContext().applicationContext
        // lastLocation can succeed with a null location; that case ends up as
        // OnLocationReceived(null, null), the same as a failure.
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener { location: Location? ->
                lifecycleScope.launch {
                    val address = location?.let {
                        withContext(Dispatchers.IO) {
                            // Any geocoder exception, or an empty result, yields a null address
                            // while the location itself is still sent; only the first address line
                            // of at most one result is used.
                            runCatching {
                                @Suppress("DEPRECATION")
                                Geocoder(appContext).getFromLocation(it.latitude, it.longitude, 1)
                                    ?.firstOrNull()?.getAddressLine(0)
                            }.getOrNull()
                        }
                    }
                    viewModel.processAction(MyHealthAction.OnLocationReceived(location, address))
                }
            }
            .addOnFailureListener { viewModel.processAction(MyHealthAction.OnLocationReceived(null, null)) }
    }

    /**
     * The bundle pairs the reminders URL, a title string resource id and a flag for showing a back
     * button.
     */
    private fun openReminders() {
        findNavController().navigate(
            R.id.baseWebViewTabFragment,
            bundleOf(
                "PAGE_TO_OPEN_KEY" to UrlTypes.REMINDERS.url,
                "PAGE_NAME_KEY" to R.string.my_heath_pill_reminders,
                "PAGE_BACK_BUTTON_KEY" to true
            )
        )
    }

    private fun openContacts() {
        findNavController().navigate(R.id.contactListFragment)
    }
}

/**
 * Holds no state of its own apart from collecting screenState, which collectAsStateWithLifecycle
 * pauses below STARTED; everything else comes from the state and the callbacks passed in.
 */
@Composable
private fun MyHealthContent(
    model: MyHealthViewModel,
    snackbarHostState: SnackbarHostState,
    onRemindersClick: () -> Unit,
    onContactsClick: () -> Unit,
) {
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize().background(mainBackgroundColor)) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(text = state.title.asString(context), color = textColor, modifier = Modifier.padding(16.dp))
            // The spinner sits under the title without replacing the content, so the map and the
            // buttons still show while loading.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            // Without a map image there is no map slot at all, rather than an empty 200dp box.
            state.mapImage?.let { image ->
                AndroidView(
                    factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { it.setImageDrawable(image) },
                    modifier = Modifier.fillMaxWidth().height(200.dp)
                )
            }
            // The cancel button is composed only outside the simple view; the alarm button always
            // goes through AlertButton, which can still hide it.
            AlertButton(state.alarmButton) { model.processAction(it) }
            if (!state.isSimpleView) {
                AlertButton(state.cancelButton) { model.processAction(it) }
            }
            ConfigItem(state.remindersButton, onRemindersClick)
            ConfigItem(state.contactsButton, onContactsClick)
        }
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * A hidden button leaves the composition entirely. Each update resets the click listener: a
 * non-clickable state clears it, and a clickable state without an onClickAction swallows the tap.
 */
@Composable
private fun AlertButton(state: AlertBtnState, onAction: (MyHealthAction) -> Unit) {
    if (!state.isShown) return
    AndroidView(
        factory = { AlertMessageView(it) },
        update = { view ->
            view.setState(state)
            view.setOnClickListener(
                if (state.isClickable) View.OnClickListener { state.onClickAction?.let(onAction) } else null
            )
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    )
}

/**
 * INVISIBLE removes the item, VISIBLE shows it enabled, and any other view state shows it
 * disabled.
 */
@Composable
private fun ConfigItem(item: ItemState, onClick: () -> Unit) {
    if (item.state == ViewState.INVISIBLE) return
    MezzoItemView(
        title = item.title.asString(LocalContext.current),
        onClick = onClick,
        enabled = item.state == ViewState.VISIBLE
    )
}
