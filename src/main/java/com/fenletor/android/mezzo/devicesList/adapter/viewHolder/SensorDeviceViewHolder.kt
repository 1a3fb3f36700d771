/*
 * Binds one sensor row in a device list: it fills the name and icon, then picks the state image,
 * text and colour from the sensor's value for Z-Wave, TWR door/window and TWR motion items, and
 * throws for any other item type. Tapping the icon opens a Z-Wave or TWR info dialog that is
 * created once per holder. For TWR items the app config is fetched on an IO coroutine. Back on the
 * main thread, the icon's click is removed unless the update or dialog-info state resolves to
 * visible. A bind counter drops config results that arrive after the holder has been rebound.
 */
package com.fenletor.android.mezzo.devicesList.adapter.viewHolder

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.MyDevicesSensorDeviceLayoutBinding
import com.fenletor.android.mezzo.devicesList.adapter.dialog.TwrInfoDialog
import com.fenletor.android.mezzo.devicesList.adapter.dialog.ZWaveInfoDialog
import com.fenletor.android.mezzo.devicesList.model.DeviceState
import com.fenletor.android.mezzo.devicesList.model.DoorWindowTwrSensor
import com.fenletor.android.mezzo.devicesList.model.MotionTwrSensor
import com.fenletor.android.mezzo.devicesList.model.SensorZWave
import com.fenletor.android.mezzo.devicesList.model.TwrDeviceState
import com.fenletor.android.mezzo.devicesList.model.ZWaveDeviceState
import com.fenletor.android.mezzo.devicesList.model.value.TwrSensorValue
import com.fenletor.android.mezzo.devicesList.model.value.ZWaveSensorValue
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The three edit callbacks are not used directly here; they are handed to the two dialogs built at
 * construction.
 */
class SensorDeviceViewHolder(
    binding: MyDevicesSensorDeviceLayoutBinding,
    onEditWirelessClickListener: (Long) -> Unit,
    onEditZWaveClickListener: (Long) -> Unit,
    onEditZWaveColourClickListener: (Long) -> Unit,
) : BaseDeviceViewHolder<MyDevicesSensorDeviceLayoutBinding>(binding), KoinComponent {

    /**
     * Resolved lazily by Koin on first use and needed only inside restrictWithAppConfig, where it
     * turns config states into a ViewState.
     */
    internal val viewStateHelper: AppConfigStateHelper by inject()
    private val getAppConfigUseCase: GetAppConfigUseCase by inject()

    /**
     * Both dialogs are built once with the row's context and reused for every item later bound to
     * this holder; showDialog receives the current item each time.
     */
    private val zWaveDialog: ZWaveInfoDialog =
        ZWaveInfoDialog(binding.root.context, onEditZWaveClickListener, onEditZWaveColourClickListener)
    private val twrDialog: TwrInfoDialog =
        TwrInfoDialog(binding.root.context, onEditWirelessClickListener)

    // Incremented on every bind so config results for an earlier item are ignored.
    private var bindGeneration = 0

    override fun onBind(item: DeviceState) {
        // Must run before any fetch is started. Example: binding item A sets generation 1 and
        // starts a fetch, then the holder is rebound to B, setting 2; when A's result arrives, 1
        // != 2, so it is skipped.
        bindGeneration++
        with(binding) {
            val context = root.context
            nameText.text = item.name
            iconImage.setImageResource(item.icon)
            // Each branch sets the event time visibility, state image and state text, so a
            // recycled row keeps none of the previous item's values.
            when (item) {
                is SensorZWave -> {
                    // These whens have no else branch, so each ZWaveSensorValue constant must be
                    // listed; a new constant makes them fail to compile.
                    val image = when (item.value) {
                        ZWaveSensorValue.DOOR_WINDOW_OPENED -> R.drawable.ic_sensor_unsealed
                        ZWaveSensorValue.DOOR_WINDOW_CLOSED -> R.drawable.ic_sensor_sealed
                        ZWaveSensorValue.TAMPER -> R.drawable.ic_sensor_tamper_detected
                        ZWaveSensorValue.MOTION_DETECTED -> R.drawable.ic_sensor_motion_detected
                    }
                    val stateName = when (item.value) {
                        // OPENED maps to the "not detected" string and CLOSED to "detected";
                        // TAMPER and MOTION_DETECTED share one string, and only CLOSED is shown in
                        // green.
                        ZWaveSensorValue.DOOR_WINDOW_OPENED -> R.string.new_devices_door_not_detected_device
                        ZWaveSensorValue.DOOR_WINDOW_CLOSED -> R.string.new_devices_door_detected_device
                        ZWaveSensorValue.TAMPER -> R.string.new_devices_motion_tamper_detected_device
                        ZWaveSensorValue.MOTION_DETECTED -> R.string.new_devices_motion_tamper_detected_device
                    }

                    val stateColor = when (item.value) {
                        ZWaveSensorValue.DOOR_WINDOW_OPENED -> R.color.acid_red
                        ZWaveSensorValue.DOOR_WINDOW_CLOSED -> R.color.acid_green
                        ZWaveSensorValue.TAMPER -> R.color.acid_red
                        ZWaveSensorValue.MOTION_DETECTED -> R.color.acid_red
                    }

                    val text = item.eventTime.getStringDiff(context)
                    // A blank time difference hides the view rather than leaving an empty line in
                    // the row.
                    eventTimeText.visibility =
                        if (text.isBlank()) View.GONE else View.VISIBLE
                    eventTimeText.text = text
                    stateImage.setImageResource(image)
                    stateText.text = context.getString(stateName)
                    stateText.setTextColor(ContextCompat.getColor(context, stateColor))
                }
                is DoorWindowTwrSensor -> {
                    eventTimeText.visibility = View.GONE
                    stateImage.setImageDrawable(null)

                    val stateName = when (item.value) {
                        TwrSensorValue.UNSEALED -> R.string.new_devices_door_not_detected_device
                        TwrSensorValue.SEALED -> R.string.new_devices_door_detected_device
                    }

                    val stateColor = when (item.value) {
                        TwrSensorValue.UNSEALED -> R.color.acid_red
                        TwrSensorValue.SEALED -> R.color.acid_green
                    }
                    stateText.text = context.getString(stateName)
                    stateText.setTextColor(ContextCompat.getColor(context, stateColor))
                }
                is MotionTwrSensor -> {
                    eventTimeText.visibility = View.GONE
                    stateImage.setImageDrawable(null)

                    // Uses the same sealed/unsealed mapping as the door/window branch: UNSEALED
                    // gives the red "not detected" text and SEALED the green "detected" text.
                    val stateName = when (item.value) {
                        TwrSensorValue.UNSEALED -> R.string.new_devices_door_not_detected_device
                        TwrSensorValue.SEALED -> R.string.new_devices_door_detected_device
                    }

                    val stateColor = when (item.value) {
                        TwrSensorValue.UNSEALED -> R.color.acid_red
                        TwrSensorValue.SEALED -> R.color.acid_green
                    }
                    stateText.text = context.getString(stateName)
                    stateText.setTextColor(ContextCompat.getColor(context, stateColor))
                }
                else -> throw IllegalArgumentException("Try to handle invalid state")
            }

            // The listener captures this bound item, so each rebind replaces it. For TWR items the
            // config check below may then remove it again.
            if (item is ZWaveDeviceState || item is TwrDeviceState) {
                iconImage.setOnClickListener {
                    when (item) {
                        is ZWaveDeviceState -> zWaveDialog.showDialog(item)
                        is TwrDeviceState -> twrDialog.showDialog(item)
                        else -> throw IllegalArgumentException("Received unexpected item $item")
                    }
                }
                (item as? TwrDeviceState)?.run { restrictWithAppConfig() }
            }
        }
    }

    // Makes the icon non-clickable unless the app config shows TWR update or dialog info.
    private fun restrictWithAppConfig() {
        // Captured at launch so that the main-thread block can tell whether the holder has since
        // been bound to another item.
        val generation = bindGeneration
        // Only the config call runs on IO; every view change goes back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val result = getAppConfigUseCase.getConfig()
            if (result is Result.Success) {
                val appConfig = result.result
                launch(Dispatchers.Main) {
                    // Checked on Main, the same thread where onBind increments the counter.
                    if (generation != bindGeneration) return@launch
                    with(binding) {
                        // Any missing level of the config chain yields a null state, which
                        // selectState receives together with INVISIBLE.
                        val updateVisibility = viewStateHelper.selectState(
                            appConfig?.devices?.twr?.update?.state, ViewState.INVISIBLE
                        )

                        val infoVisibility = viewStateHelper.selectState(
                            appConfig?.devices?.twr?.infoInDialog?.state, ViewState.INVISIBLE
                        )

                        // The click is disabled only when neither state is VISIBLE; if either one
                        // is visible, the listener set in onBind stays.
                        if (updateVisibility != ViewState.VISIBLE
                            && infoVisibility != ViewState.VISIBLE
                        ) {
                            iconImage.run {
                                // The next bind calls setOnClickListener again, which makes the
                                // view clickable once more, so this restriction lasts only for the
                                // current item.
                                setOnClickListener(null)
                                isClickable = false
                            }
                        }
                    }
                }
            }

            // A failed fetch is only logged; the icon then keeps the click listener set in onBind.
            val error = result.exceptionOrNull()
            if (error != null) {
                Log.e("SensorDeviceViewHolder", "Get AppConfig error", error)
            }
        }
    }
}
