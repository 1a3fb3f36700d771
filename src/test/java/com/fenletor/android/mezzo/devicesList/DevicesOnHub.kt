package com.fenletor.android.mezzo.devicesList

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditWirelessDeviceFragment
import com.fenletor.android.mezzo.mvi.view.fragments.editDevice.EditZWaveDeviceFragment
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.google.android.material.slider.Slider
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** The device screens' steps their tests share: adding devices as the user does, and the hub's lists. */
object DevicesOnHub {

    /** SignedInHub's start, once the signed-in user is the current one (Z-Wave inclusion needs it). */
    fun launch(): MainActivity {
        val main = SignedInHub.launch()
        AppStart.waitFor(what = "the current user") { HubManager.sphereUser != null }
        return main
    }

    /** From the Devices tab, adds a wireless device by its TXID; the new device's edit screen opens. */
    fun addWireless(main: MainActivity, txid: String): EditWirelessDeviceFragment {
        SignedInHub.navigate(main, R.id.to_devicesFragment)
        val add = SignedInHub.navigate(main, R.id.to_addWirelessDeviceFragment)
        add.requireView().findViewById<EditText>(R.id.txid_edit_text).setText(txid)
        add.requireView().findViewById<View>(R.id.next_button).performClick()
        AppStart.waitFor(what = "the edit screen") { SignedInHub.shown(main) is EditWirelessDeviceFragment }
        return loaded(SignedInHub.shown(main) as EditWirelessDeviceFragment)
    }

    /** From the Z-Wave settings, includes the device the hub finds; its edit screen opens. */
    fun includeZWave(main: MainActivity): EditZWaveDeviceFragment {
        SignedInHub.navigate(main, R.id.to_zwaveSettings)
        SignedInHub.navigate(main, R.id.to_addZWaveFragment)
        AppStart.waitFor(what = "the Z-Wave edit screen") { SignedInHub.shown(main) is EditZWaveDeviceFragment }
        return loaded(SignedInHub.shown(main) as EditZWaveDeviceFragment)
    }

    /** The edit screen once its device is loaded (a name typed sooner is overwritten); after adding, saving is open then. */
    private fun <F : Fragment> loaded(edit: F): F = edit.also {
        AppStart.waitFor(what = "the device on its edit screen") { it.requireView().findViewById<View>(R.id.save_button).isEnabled }
    }

    /** Lays the list out as a frame would (the test's main thread draws no frames). */
    fun laidOut(recycler: RecyclerView): RecyclerView = recycler.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The row of the list that shows the name. */
    fun row(recycler: RecyclerView, name: String): View {
        fun find() = (0 until laidOut(recycler).childCount).map { recycler.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name_text)?.text?.toString() == name }
        AppStart.waitFor(what = "the row of $name") { find() != null }
        return find()!!
    }

    fun wireless(): List<UserWirelessData> =
        SignedInHub.inBackground { GlobalContext.get().get<IWirelessSocketRequester>().getWirelessDevices().wirelessDataList }

    fun zwave(): List<ZwaveData> =
        SignedInHub.inBackground { GlobalContext.get().get<IZwaveSocketRequester>().getZwaveDevices().devices }

    /** Saves on an edit screen and waits until the app has left it. */
    fun save(main: MainActivity, edit: Fragment) {
        edit.click(R.id.save_button)
        AppStart.waitFor(what = "the saved device") { SignedInHub.shown(main) !== edit }
    }

    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** The user lets [slider] go at [fraction] of its track: a touch down and up there (laid out as a frame would). */
    fun release(slider: Slider, fraction: Float) {
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        slider.layout(0, 0, 1000, slider.measuredHeight)
        val x = slider.trackSidePadding + slider.trackWidth * fraction
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, slider.height / 2f, 0))
    }

    /** Confirms the dialog shown last. */
    fun confirm() {
        AppStart.waitFor(what = "a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }
}
