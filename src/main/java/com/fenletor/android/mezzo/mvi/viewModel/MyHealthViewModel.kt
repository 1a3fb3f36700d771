/*
 * Drives a health-alert screen. It keeps one MyHealthUiState in a StateFlow for the UI and sends
 * one-off events (dialogs, permission checks, errors) through a Channel that is read as a flow.
 * User input arrives through processAction. Two WorkManager tag streams feed state back: location
 * worker progress sets the title and map image, and alert worker progress switches the alarm and
 * cancel buttons. Whether the configuration is SMARTLINK decides the button layout and whether an
 * alarm needs an SMS permission step first; isAlarm keeps the location worker alive while an alarm
 * is on.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import android.location.Location
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import coil.request.ImageRequest
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.configuration.IGuiConfigurationProvider
import com.fenletor.android.mezzo.configuration.configurationProvider
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.graphics.coil.ICoil
import com.fenletor.android.mezzo.helper.MapHelper
import com.fenletor.android.mezzo.mvi.mvi.AlertBtnState
import com.fenletor.android.mezzo.mvi.mvi.MyHealthAction
import com.fenletor.android.mezzo.mvi.mvi.MyHealthSideEffect
import com.fenletor.android.mezzo.mvi.mvi.MyHealthUiState
import com.fenletor.android.mezzo.mvi.view.custom.AlertMessageView
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.preferences
import com.fenletor.android.mezzo.utils.Helper
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.android.mezzo.workers.AlertWorker
import com.fenletor.android.mezzo.workers.FusedLocationWorker
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText.DynamicString
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText.StringResource
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class MyHealthViewModel(
	private val backgroundDispatcher: CoroutineDispatcher,
	private val getAppConfigUseCase: GetAppConfigUseCase,
	private val viewStateHelper: AppConfigStateHelper,
	private val userProvider: UserProvider,
	private val contactsRepository: IContactsRepository,
	private val workManager: WorkManager,
	private val coil: ICoil,
	private val coreRequester: ICoreSocketRequester,
) : ViewModel(), ILoggable {
	/**
	 * Starting state: both feature buttons are DISABLED until the app config arrives, the title
	 * shows loading with the spinner on, and only the alarm button is shown. isSimpleView is the
	 * inverse of the SMARTLINK check.
	 */
	private val _screenState = MutableStateFlow(
		MyHealthUiState(
			remindersButton = ItemState(
				title = StringResource(R.string.my_heath_pill_reminders),
				state = ViewState.DISABLED,
			),
			contactsButton = ItemState(
				title = StringResource(R.string.new_titles_alert_contacts),
				state = ViewState.DISABLED,
			),
			mapImage = null,
			title = StringResource(R.string.loading_title),
			isLoading = true,
			isSimpleView = !isMyHeathConfigurationSmartlink(),
			alarmButton = AlertBtnState(
				isShown = true,
				iconRes = R.drawable.security_panic
			),
			cancelButton = AlertBtnState(
				isShown = false,
				iconRes = R.drawable.cancel
			),
		)
	)

	internal val screenState: StateFlow<MyHealthUiState> =
		_screenState.asStateFlow()

	/**
	 * A Channel created with no capacity is a rendezvous channel: send suspends until the UI
	 * collects, and trySend (used from non-suspending code below) drops the event when no
	 * collector is waiting. receiveAsFlow hands each event to a single collector.
	 */
	private val _sideEffect = Channel<MyHealthSideEffect>()
	internal val sideEffect = _sideEffect.receiveAsFlow()

	/**
	 * The map lambdas behind these run only while the LiveData is observed, and they also update
	 * screen state and side effects. Worker-driven title, map and button changes therefore depend
	 * on the UI observing both properties.
	 */
	internal val location: LiveData<Location?> = getLocationWorkerData()
	internal val alertStatus: LiveData<String?> = getAlertWorkerData()

	/**
	 * Set when an alert is scheduled or activated, cleared when a cancel starts and restored if
	 * disarm fails; only CancelWorkers reads it.
	 */
	private var isAlarm = false

	init {
		// Reminders follow the "reminders" item of the app config and keep their current state
		// when the item is absent; contacts are shown to every user.
		viewModelScope.launch(backgroundDispatcher) {
			// Collects for the whole life of viewModelScope, so each new config emission
			// recomputes the reminders button from the current state.
			getAppConfigUseCase.getAppConfigFlow()
				.collect { appConfig ->
					_screenState.update { currentScreenState ->
						currentScreenState.copy(
							remindersButton = viewStateHelper.createItemState(
								items = appConfig.application.items,
								code = "reminders",
								default = currentScreenState.remindersButton.state
							),
							contactsButton = currentScreenState.contactsButton.copy(state = ViewState.VISIBLE)
						)
					}
				}
		}

		// Sequential on purpose: checkShouldShowContactsDialog may suspend on the rendezvous send
		// until the UI takes the dialog event, and the buttons are initialised only after that
		// returns.
		viewModelScope.launch(backgroundDispatcher) {
			checkShouldShowContactsDialog()
			initButtons()
		}
	}

	/**
	 * Each call launches its own coroutine on the background dispatcher and returns its Job, so
	 * two actions can run at the same time and finish in either order.
	 */
	internal fun processAction(action: MyHealthAction) = viewModelScope.launch(backgroundDispatcher) {
		when (action) {
			is MyHealthAction.OnLocationPermissionGranted -> {
				if (action.isGranted) {
					onLocationPermissionGranted()
				} else {
					log("Location permission denied")
					_screenState.update { currentScreenState ->
						currentScreenState.copy(
							title = StringResource(R.string.cant_find_message),
							isLoading = false
						)
					}
				}
			}

			is MyHealthAction.OnLocationReceived -> {
				// The map loads only when a location is given, but the address is always
				// processed, so a blank address sets the "can't find" title even when coordinates
				// arrived.
				action.location?.let { processLocation(it.latitude, it.longitude) }
				processAddress(action.address)
			}

			MyHealthAction.OnAlarmClick -> {
				// SMARTLINK goes straight to the access checks; other configurations first ask the
				// UI for SMS permission and come back through OnSmsPermissionGranted.
				if (isMyHeathConfigurationSmartlink()) {
					processAlertClick()
				} else {
					_sideEffect.send(MyHealthSideEffect.CheckSmsPermission)
				}
			}

			MyHealthAction.CancelAlertButtonPressed -> {
				_sideEffect.send(MyHealthSideEffect.ShowCancelAlarmDialog)
			}

			MyHealthAction.CancelAlert -> {
				// Cleared before the network call, so a CancelWorkers handled while disarm is
				// running stops location work; a failure sets it back to true.
				isAlarm = false
				val result: Result<BaseResponse> = try {
					Result.Success(coreRequester.disarm())
				} catch (e: Throwable) {
					// Rethrown so that cancelling viewModelScope ends the coroutine instead of
					// being logged as a failed disarm.
					if (e is CancellationException) throw e
					Result.Failure(e)
				}
				if (result is Result.Success) {
					log("Successfully disarmed Hub")
					// The alert worker is stopped only on success; once its WorkInfo reports a
					// finished state, getAlertWorkerData resets the buttons.
					AlertWorker.stopAlarm(workManager)
				}
				result.exceptionOrNull()?.let {
					log("Can't disarm Hub", it)
					isAlarm = true
				}
			}

			MyHealthAction.CancelWorkers -> {
				// Location tracking keeps running while an alarm is active.
				if (!isAlarm) {
					FusedLocationWorker.stopWork(workManager)
				}
			}

			MyHealthAction.OnSmsPermissionGranted -> {
				processAlertClick()
			}
		}
	}

	/**
	 * Only the first WorkInfo for the tag is read. No work gives null; finished work also ends
	 * loading with the "can't find" title. If either coordinate is missing from progress,
	 * getDouble returns WRONG_COORDINATE (361.0) and an otherwise empty Location is emitted
	 * without touching title or map. Otherwise the address sets the title and the coordinates
	 * start a map load.
	 */
	private fun getLocationWorkerData(): LiveData<Location?> {
		return workManager.getWorkInfosByTagLiveData("FUSED_LOCATION_WORK_TAG")
			.map { workData ->
				return@map if (workData.isEmpty()) {
					log("No location data")
					null
				} else {
					if (workData.first().state.isFinished) {
						_screenState.update { currentScreenState ->
							currentScreenState.copy(
								title = StringResource(R.string.cant_find_message),
								isLoading = false
							)
						}
						return@map null
					}
					val latitude = workData.first().progress.getDouble("KEY_CURRENT_LATITUDE", WRONG_COORDINATE)
					val longitude = workData.first().progress.getDouble("KEY_CURRENT_LONGITUDE", WRONG_COORDINATE)
					val address = workData.first().progress.getString("KEY_OUTPUT_ADDRESS")
					if (latitude == WRONG_COORDINATE || longitude == WRONG_COORDINATE) {
						Location("wrong location")
					} else {
						processAddress(address)
						processLocation(latitude, longitude)
					}
				}
			}
	}

	/**
	 * Only the first WorkInfo is read. Finished work resets the buttons and yields null. Otherwise
	 * the status string is emitted, defaulting to "" (which matches no branch) when progress has
	 * none. ALARM_ACTIVATED switches to the activated layout, and a hub send error is reported to
	 * every user except demo users.
	 */
	private fun getAlertWorkerData(): LiveData<String?> {
		return workManager.getWorkInfosByTagLiveData("ALERT_WORK_TAG")
			.map { workData ->
				return@map if (workData.isEmpty()) {
					log("No alert data")
					null
				} else {
					if (workData.first().state.isFinished) {
						initButtons()
						null
					} else {
						val state = workData.first().progress.getString("KEY_OUTPUT_ALARM_STATUS") ?: ""
						log("Alert worker state: $state")
						when (state) {
							"ALARM_ACTIVATED" -> onAlarmActivated()
							"ALARM_SEND_TO_HUB_ERROR" -> if (!userProvider.isDemoUser) {
								_sideEffect.trySend(
									MyHealthSideEffect.ShowErrorMessage(
										StringResource(R.string.alert_error_send_to_hub)
									)
								)
							}
						}
						state
					}
				}
			}
	}

	/**
	 * Checks connectivity before asking the UI to find the location; when offline, loading ends
	 * with the "can't find" title and an error message is sent.
	 */
	private suspend fun onLocationPermissionGranted() {
		if (Helper.isConnectedOrConnecting()) {
			_sideEffect.send(MyHealthSideEffect.DefineLocation)
		} else {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					title = StringResource(R.string.cant_find_message),
					isLoading = false
				)
			}
			_sideEffect.send(
				MyHealthSideEffect.ShowErrorMessage(
					StringResource(R.string.enable_location_message)
				)
			)
		}
	}

	/**
	 * Demo users skip the access check; everyone else needs HEALTH_ALERT, or gets a
	 * permission-denied message and nothing is scheduled.
	 */
	private fun processAlertClick() {
		when {
			userProvider.isDemoUser -> tryToScheduleAlarm()
			AccessPolitics.getInstance().checkAccessPermission(AccessPermission.HEALTH_ALERT) -> tryToScheduleAlarm()
			else -> _sideEffect.trySend(
				MyHealthSideEffect.ShowErrorMessage(
					StringResource(R.string.permission_denied_msg)
				)
			)
		}
	}

	/**
	 * When offline, no worker starts and only the warning dialog is sent. When online, location
	 * work starts first, the buttons switch to the scheduled layout with isAlarm set, and then the
	 * alert worker starts.
	 */
	private fun tryToScheduleAlarm() = viewModelScope.launch(backgroundDispatcher) {
		if (Helper.isConnectedOrConnecting()) {
			FusedLocationWorker.startWork(workManager)
			onAlertScheduled()
			AlertWorker.startAlarm(workManager)
		} else {
			_sideEffect.send(MyHealthSideEffect.ShowWarningConnectionDialog)
		}
	}

	/**
	 * Returns at once; the map image arrives later through loadMapImage, which this call starts as
	 * a side effect.
	 */
	private fun processLocation(latitude: Double, longitude: Double): Location {
		return Location("location").apply {
			this.latitude = latitude
			this.longitude = longitude
			loadMapImage(this)
		}
	}

	/**
	 * Changes only the title; isLoading is left as it is in both branches.
	 */
	private fun processAddress(address: String?) {
		if (address.isNullOrBlank()) {
			log("empty location received")
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					title = StringResource(R.string.cant_find_message)
				)
			}
		} else {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					title = DynamicString(address)
				)
			}
		}
	}

	/**
	 * Builds a static map URL for the coordinates with zoom 15, height 500 and width 1000, and
	 * fetches it through coil. On success, the drawable and isLoading = false are written
	 * together; a failure is only logged, so the loading state stays as it was.
	 */
	private fun loadMapImage(location: Location) = viewModelScope.launch(backgroundDispatcher) {
		val urlToLoadImage = MapHelper.getUrlToLoadImageOfMap(
			location.latitude,
			location.longitude,
			DEFAULT_ZOOM,
			DEFAULT_HEIGHT,
			DEFAULT_WIDTH
		)
		val request = ImageRequest.Builder(appContext)
			.data(urlToLoadImage)
			.build()
		val result: Result<MyHealthUiState> = try {
			val imageResult = coil.execute(request)
			Result.Success(
				_screenState.getAndUpdate { currentScreenState ->
					currentScreenState.copy(
						mapImage = imageResult.drawable,
						isLoading = false
					)
				}
			)
		} catch (exception: Throwable) {
			if (exception is CancellationException) throw exception
			Result.Failure(exception)
		}
		result.exceptionOrNull()?.let { exception ->
			log("Error while loading map image, ", exception)
		}
	}

	/**
	 * Runs only outside SMARTLINK. A failed contacts load counts as an empty list, so the dialog
	 * can still be offered. The flag is written only after send returns, meaning after the UI has
	 * received the event; once it is stored as true, the dialog is not sent again.
	 */
	private suspend fun checkShouldShowContactsDialog() {
		if (isMyHeathConfigurationSmartlink()) return
		val contacts = contactsRepository.getContactListResult()
			.let { result ->
				if (result.isFailure) {
					log("Error while loading contacts", result.exception())
					emptyList()
				} else {
					result.get()
				}
			}

		val needShowNoContactsDialog = preferences.getBoolean(
			PREF_KEY_NO_CONTACT_DIALOG_PROCESSED,
			false
		)

		if (contacts.isEmpty() && !needShowNoContactsDialog) {
			_sideEffect.send(MyHealthSideEffect.ShowContactDialog)
			preferences.edit {
				putBoolean(PREF_KEY_NO_CONTACT_DIALOG_PROCESSED, true)
			}
		}
	}

	/**
	 * Idle layout. SMARTLINK shows a red clickable alarm button next to a grey, non-clickable
	 * cancel button. Otherwise only the alarm button is replaced and the cancel button keeps its
	 * current state (hidden at start).
	 */
	private fun initButtons() {
		if (isMyHeathConfigurationSmartlink()) {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					alarmButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.security_panic,
						style = AlertMessageView.ColorStyle.RED,
						isProgressVisible = false,
						isEnabled = true,
						textRes = R.string.my_health_alert_button,
						isClickable = true,
						onClickAction = MyHealthAction.OnAlarmClick
					),
					cancelButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.cancel,
						style = AlertMessageView.ColorStyle.GREY,
						isProgressVisible = false,
						isEnabled = true,
						textRes = R.string.cancel_alert,
						isClickable = false,
						onClickAction = MyHealthAction.CancelAlertButtonPressed
					)
				)
			}
		} else {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					alarmButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.security_panic,
						style = AlertMessageView.ColorStyle.RED,
						isProgressVisible = false,
						isEnabled = true,
						textRes = R.string.my_health_alert_button,
						isClickable = true,
						onClickAction = MyHealthAction.OnAlarmClick
					),
				)
			}
		}
	}

	/**
	 * Scheduled layout. SMARTLINK greys out and disables the alarm button and makes the cancel
	 * button green and clickable. Otherwise the single alarm button turns green with a progress
	 * indicator and its click sends CancelAlertButtonPressed, so the same button now starts a
	 * cancel.
	 */
	private fun onAlertScheduled() {
		log("Alert scheduled")
		isAlarm = true
		if (isMyHeathConfigurationSmartlink()) {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					alarmButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.security_panic,
						style = AlertMessageView.ColorStyle.GREY,
						isProgressVisible = false,
						isEnabled = false,
						textRes = R.string.call_alert,
						isClickable = false,
						onClickAction = MyHealthAction.OnAlarmClick
					),
					cancelButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.cancel,
						style = AlertMessageView.ColorStyle.GREEN,
						isProgressVisible = false,
						isEnabled = true,
						textRes = R.string.alert_msg_1,
						isClickable = true,
						onClickAction = MyHealthAction.CancelAlertButtonPressed
					)
				)
			}
		} else {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					alarmButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.security_panic,
						style = AlertMessageView.ColorStyle.GREEN,
						isProgressVisible = true,
						isEnabled = true,
						textRes = R.string.alert_msg_1,
						isClickable = true,
						onClickAction = MyHealthAction.CancelAlertButtonPressed
					),
				)
			}
		}
	}

	/**
	 * Activated layout. SMARTLINK restyles only the cancel button and leaves the alarm button as
	 * it was. Otherwise the single button shows the activated text with no progress and stops
	 * being clickable.
	 */
	private fun onAlarmActivated() {
		isAlarm = true
		if (isMyHeathConfigurationSmartlink()) {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					cancelButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.cancel,
						style = AlertMessageView.ColorStyle.GREEN,
						isProgressVisible = false,
						isEnabled = true,
						textRes = R.string.cancel_alert,
						isClickable = false,
						onClickAction = MyHealthAction.CancelAlertButtonPressed
					),
				)
			}
		} else {
			_screenState.update { currentScreenState ->
				currentScreenState.copy(
					alarmButton = AlertBtnState(
						isShown = true,
						iconRes = R.drawable.security_panic,
						style = AlertMessageView.ColorStyle.GREEN,
						isProgressVisible = false,
						isEnabled = true,
						textRes = R.string.my_health_alert_activated,
						isClickable = false,
						onClickAction = MyHealthAction.CancelAlertButtonPressed
					),
				)
			}
		}
	}

	/**
	 * Reads the configuration on every call rather than caching it, so every branch sees the
	 * current value.
	 */
	private fun isMyHeathConfigurationSmartlink() =
		configurationProvider.guiConfiguration.appConfiguration == IGuiConfigurationProvider.AppConfiguration.SMARTLINK

	companion object {
		private const val PREF_KEY_NO_CONTACT_DIALOG_PROCESSED = "PREF_KEY_NO_CONTACT_DIALOG_PROCESSED"
		// Outside the valid range of both latitude and longitude; marks a missing coordinate
		private const val WRONG_COORDINATE = 361.0
		/**
		 * Map image parameters, passed to MapHelper in zoom, height, width order.
		 */
		private const val DEFAULT_ZOOM = 15
		private const val DEFAULT_HEIGHT = 500
		private const val DEFAULT_WIDTH = 1000
	}
}
