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
import com.fenletor.android.mezzo.devicesList.DevicesListFragment
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 15: devices dragged into a new order keep it on the Devices tab once saved; leaving unsaved asks first. */
@RunWith(RobolectricTestRunner::class)
class DevicesSortingJobsTest {

    @Test
    fun theDevicesAreDraggedIntoANewOrder() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.syncLight()
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "2C3D"))
        val list = SignedInHub.navigate(main, R.id.to_devicesFragment).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        DevicesOnHub.row(list, "Device 2C3D")
        shadowOf(main).clickMenuItem(3)
        AppStart.waitFor(what = "the sorting screen") { SignedInHub.shown(main) is DevicesSortingFragment }
        val recycler = SignedInHub.shown(main).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(what = "the devices to sort") { DevicesOnHub.laidOut(recycler).childCount >= 2 }
        val names = (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }
        val i = names.indexOfFirst { it == "Device 1A2B" || it == "Device 2C3D" }
        val (upper, lower) = names[i] to names[i + 1]

        // the upper device's row is dragged below the lower one's
        val row = recycler.getChildAt(i)
        val top = row.top.toFloat()
        val height = row.height.toFloat()
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = DevicesOnHub.laidOut(recycler).dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, top + height / 2)
        (recycler.getItemDecorationAt(0) as ItemTouchHelper).startDrag(recycler.getChildViewHolder(row))
        touch(MotionEvent.ACTION_MOVE, top + height * 1.2f)
        touch(MotionEvent.ACTION_MOVE, top + height * 1.7f)
        touch(MotionEvent.ACTION_UP, top + height * 1.7f)

        // leaving with the new order unsaved asks first; the user stays
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(what = "the warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(SignedInHub.shown(main) is DevicesSortingFragment)

        shadowOf(main).clickMenuItem(1)
        AppStart.waitFor(what = "the devices list") { SignedInHub.shown(main) is DevicesListFragment }
        val sorted = SignedInHub.shown(main).requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(what = "the new order") { DevicesOnHub.row(sorted, lower).top < DevicesOnHub.row(sorted, upper).top }
    }
}
