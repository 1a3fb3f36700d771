package com.fenletor.android.mezzo.devicesList.sorting

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesListFragment
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the devices dragged into a new order keep it on the Devices tab once saved. */
@RunWith(RobolectricTestRunner::class)
class DevicesSortingJobsTest {

    @Test
    fun theDevicesAreDraggedIntoANewOrder() {
        val main = DevicesOnHub.launch()
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "1A2B"))
        DevicesOnHub.save(main, DevicesOnHub.addWireless(main, "2C3D"))
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        SignedInHub.waitForText(main, "Device 2C3D")
        shadowOf(main).clickMenuItem(3)
        val sorting = SignedInHub.shown(main) as DevicesSortingFragment
        val recycler = sorting.requireView().findViewById<RecyclerView>(R.id.devices_recycler)
        AppStart.waitFor(what = "the devices to sort") { recycler.childCount >= 2 }
        val names = (0..1).map { recycler.getChildAt(it).findViewById<android.widget.TextView>(R.id.name_text).text.toString() }

        // the first row is dragged below the second
        val first = recycler.getChildViewHolder(recycler.getChildAt(0))
        val height = first.itemView.height.toFloat()
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, height / 2)
        (recycler.getItemDecorationAt(0) as ItemTouchHelper).startDrag(first)
        touch(MotionEvent.ACTION_MOVE, height * 1.2f)
        touch(MotionEvent.ACTION_MOVE, height * 1.7f)
        touch(MotionEvent.ACTION_UP, height * 1.7f)
        shadowOf(main).clickMenuItem(1)

        AppStart.waitFor(what = "the devices list") { SignedInHub.shown(main) is DevicesListFragment }
        AppStart.waitFor(what = "the new order") {
            AppStart.visibleTexts(main).let { it.indexOf(names[1]) in 0 until it.indexOf(names[0]) }
        }
    }
}
