/*
 * Drives the whole app against the signed-in hub. It activates the hub, adds two wireless devices,
 * drags one past the other on the sorting screen, refuses once to leave unsaved, then checks the
 * order on the Devices tab and in the cloud's saved sort. Activation must come before the drag,
 * since the check waits for it. The finally block restores the cloud state even when an assertion
 * fails.
 */
package com.fenletor.android.mezzo.devicesList.sorting

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.request.UnitDevice
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.devicesList.DevicesListFragment
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Devices dragged into a new order keep it on the Devices tab and in the cloud once saved; leaving unsaved asks first. */
@RunWith(RobolectricTestRunner::class)
class DevicesSortingJobsTest {

    /** The hub's activation in the cloud, as the app then reads it (only an activated hub keeps its order in the cloud). */
    private fun activate(status: HubActivationStatus) = SignedInHub.inBackground {
        // Writes the status to the cloud first; the next line then reads the unit list back
        // through EventProcessing, so the app takes the status up as it would any cloud response.
        UnitDeviceApiRequester.updateUnitDevice(UpdateUnitDeviceRequest(UnitDevice(activation = status.status)))
        EventProcessing.processResponse(UnitDeviceApiRequester.getUnitDevicesList())
    }

    @Test
    fun theDevicesAreDraggedIntoANewOrder() {
        val main = DevicesOnHub.launch()
        // dragSaveAndCheck waits until HubManager reports the hub activated, so it would time out
        // without this call.
        activate(HubActivationStatus.ACTIVATED)
        try {
            dragSaveAndCheck(main)
        } finally {
            // the other tests connect to the hub not activated and with no order in the cloud
            SignedInHub.inBackground {
                // An empty device list for "devices" clears the order this test saved.
                GlobalContext.get().get<ISphereSortApiRequester>()
                    .updateEntitiesSortOrder(SortedEntitiesOrderRequest("devices", emptyList()), UserActivityType.SPHERE_PUT_DEVICES_ORDER)
            }
            activate(HubActivationStatus.NOT_ACTIVATED)
        }
    }

    private fun dragSaveAndCheck(main: MainActivity) {
        AppStart.waitFor(what = "the hub activated") { HubManager.hub?.isActivated == true }
        // Each device is saved before the next is added; save returns only once the edit screen
        // has gone.
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "2C3D"))
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        // Waits until the second device's row is drawn, so both devices exist before sorting
        // opens.
        DevicesOnHub.row(list, "Device 2C3D")
        // The next wait confirms that the menu item with id 3 opened the sorting screen.
        shadowOf(main).clickMenuItem(3)
        AppStart.waitFor(what = "the sorting screen") { SignedInHub.shown(main) is DevicesSortingFragment }
        val recycler = SignedInHub.shown(main).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        // Lays the list out on each try, because no frame draws it; two rows are the fewest a swap
        // needs.
        AppStart.waitFor(what = "the devices to sort") { DevicesOnHub.laidOut(recycler).childCount >= 2 }
        val names = (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }
        // The first of the two added devices is the upper one, and the row just below it is taken
        // as the lower.
        val i = names.indexOfFirst { it == "Device 1A2B" || it == "Device 2C3D" }
        val (upper, lower) = names[i] to names[i + 1]

        // the upper device's row is dragged below the lower one's
        val row = recycler.getChildAt(i)
        // Worked drag for a row at top t and height h: down at t + 0.5h, then moves to t + 1.2h
        // and t + 1.7h. The row moves by 1.2h, so its middle ends at t + 1.7h, past the middle of
        // a row directly below it, at t + 1.5h.
        val top = row.top.toFloat()
        val height = row.height.toFloat()
        val time = SystemClock.uptimeMillis()
        // All events share one time as down time and event time, and each goes through laidOut
        // first so the children's positions follow the drag.
        fun touch(action: Int, y: Float) = DevicesOnHub.laidOut(recycler).dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, top + height / 2)
        (recycler.getItemDecorationAt(0) as ItemTouchHelper).startDrag(recycler.getChildViewHolder(row))
        touch(MotionEvent.ACTION_MOVE, top + height * 1.2f)
        touch(MotionEvent.ACTION_MOVE, top + height * 1.7f)
        touch(MotionEvent.ACTION_UP, top + height * 1.7f)

        // leaving with the new order unsaved asks first; the user stays
        main.onBackPressedDispatcher.onBackPressed()
        // Back with the order unsaved must show a dialog; its negative button keeps the user on
        // the sorting screen, which the assert then checks.
        AppStart.waitFor(what = "the warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(SignedInHub.shown(main) is DevicesSortingFragment)

        // The next wait confirms that the menu item with id 1 leads back to the devices list.
        shadowOf(main).clickMenuItem(1)
        AppStart.waitFor(what = "the devices list") { SignedInHub.shown(main) is DevicesListFragment }
        val sorted = SignedInHub.shown(main).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        // A smaller top means the row sits higher, so the lower device now comes first.
        AppStart.waitFor(what = "the new order") { DevicesOnHub.row(sorted, lower).top < DevicesOnHub.row(sorted, upper).top }

        // the cloud keeps the new order
        val numbers = DevicesOnHub.wireless().associate { it.name to it.key.toString() }
        // The cloud's devices sorted by position give their model numbers in saved order.
        val cloud = SignedInHub.inBackground { GlobalContext.get().get<ISphereSortApiRequester>().getDevicesSortOrder() }
            .sphereSorts.getAllDevices().sortedBy { it.position }.map { it.modelNumber }
        // Each device's key, as a string, is matched against the model numbers; other devices on
        // the hub are filtered out, so only the order of the two dragged devices is checked.
        assertEquals(listOf(numbers[lower], numbers[upper]), cloud.filter { it == numbers[lower] || it == numbers[upper] })
    }
}
