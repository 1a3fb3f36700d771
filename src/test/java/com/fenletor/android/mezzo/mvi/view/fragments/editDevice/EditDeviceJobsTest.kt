/*
 * Tests the edit screens of a wireless and a Z-Wave device. rename types into a property field and
 * waits until the screen's view model holds the text, choosing the view model by fragment type.
 * The wireless test adds a device, renames it, creates and picks a room, saves, and reopens the
 * screen. It then checks that a one-letter name disables save, deletes the device and waits for
 * the hub's list to empty. The Z-Wave test runs the failure check, reads the location tip dialog,
 * renames, saves and waits for the hub to report the new name.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.devicesList.DevicesListFragment
import com.fenletor.android.mezzo.devicesList.DevicesOnHub
import com.fenletor.android.mezzo.devicesList.DevicesOnHub.click
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.EditRoomGroupFragment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditWirelessDeviceViewModel
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveDeviceViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A wireless and a Z-Wave device renamed (the wireless one put in a room, then deleted; the Z-Wave one checked) on their edit screens. */
@RunWith(RobolectricTestRunner::class)
class EditDeviceJobsTest {

    /** Types the name; the screen takes each action in a coroutine of its own, so it is in before save is pressed, as a user's is. */
    private fun androidx.fragment.app.Fragment.rename(id: Int, name: String) {
        requireView().findViewById<SimplePropertyItem>(id).editTextView.setText(name)
        AppStart.waitFor(what = "the name typed") {
            // With the fragment as owner, ViewModelProvider returns the view models the screen
            // already holds, not new empty ones.
            val model = ViewModelProvider(this)
            // The wireless state's device is nullable, so the wait keeps polling until the device
            // has loaded and carries the name.
            name == if (this is EditZWaveDeviceFragment) model[EditZWaveDeviceViewModel::class.java].state.value.device.name
            else model[EditWirelessDeviceViewModel::class.java].state.value.device?.name
        }
    }

    @Test
    fun aWirelessDeviceIsRenamedThenDeleted() {
        val main = DevicesOnHub.launch()
        val afterAdding = DevicesOnHub.addWireless(main, "1A2B")
        // The model id is read now so the same device can be reopened after saving.
        val modelId = EditWirelessDeviceFragmentArgs.fromBundle(afterAdding.requireArguments()).deviceModelId
        afterAdding.rename(R.id.name_edit_text, "Hall")
        // a room picked (made on the picker's +) keeps the name typed
        afterAdding.click(R.id.room_button)
        AppStart.waitFor { SignedInHub.shown(main) is RoomGroupListInDeviceFragment }
        SignedInHub.shown(main).click(R.id.fab)
        AppStart.waitFor { SignedInHub.shown(main) is EditRoomGroupFragment }
        main.findViewById<EditText>(R.id.nameValue).setText("Kitchen")
        main.findViewById<View>(R.id.groupSaveButton).performClick()
        AppStart.waitFor { SignedInHub.shown(main) is RoomGroupListInDeviceFragment }
        val rooms = SignedInHub.shown(main).requireView().findViewById<RecyclerView>(R.id.rv_room_group_list)
        // A local function that reads the rows again on each call; it returns null until a row
        // titled Kitchen is bound.
        fun kitchen() = (0 until DevicesOnHub.laidOut(rooms).childCount).map { rooms.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.item_title).text.toString() == "Kitchen" }
        AppStart.waitFor(what = "the room") { kitchen() != null }
        kitchen()!!.findViewById<View>(R.id.icon).performClick()
        // The identity check confirms the same fragment instance came back, so the typed name
        // "Hall" is still in its state.
        AppStart.waitFor { SignedInHub.shown(main) === afterAdding }
        SignedInHub.waitForText(main, "Kitchen")
        afterAdding.click(R.id.save_button)
        AppStart.waitFor(what = "the devices list") { SignedInHub.shown(main) is DevicesListFragment }
        assertEquals("Hall", DevicesOnHub.wireless().single().name)

        val host = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        // Reopens the edit screen for the saved device by model id.
        host.navController.navigate(R.id.to_editWirelessDeviceFragment, EditWirelessDeviceFragmentArgs(modelId, false).toBundle())
        val edit = SignedInHub.shown(main) as EditWirelessDeviceFragment
        SignedInHub.waitForText(main, "Hall")
        // a one-letter name can't be saved
        edit.rename(R.id.name_edit_text, "H")
        AppStart.waitFor { !edit.requireView().findViewById<View>(R.id.save_button).isEnabled }

        edit.click(R.id.delete_device_button)
        DevicesOnHub.confirm()
        AppStart.waitFor(what = "the device gone") { DevicesOnHub.wireless().isEmpty() }
    }

    @Test
    fun aZWaveDeviceIsCheckedAndRenamed() {
        val main = DevicesOnHub.launch()
        val edit = DevicesOnHub.includeZWave(main)
        // the failure check tells that the node answers; the dialog left over the screen from the start (the location tip) has its text
        edit.click(R.id.remove_or_replace_device_item)
        SignedInHub.waitForText(main, main.getString(R.string.zwave_edit_device_is_healthy))
        // single fails if no shown dialog, or more than one, has a locationTip view.
        val tip = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.locationTip) }.single()
        assertEquals(main.getString(R.string.location_permission_tip), tip.text.toString())
        edit.rename(R.id.device_name_item, "Lamp")
        edit.click(R.id.save_button)
        AppStart.waitFor(what = "the name on the hub") { DevicesOnHub.zwave().single().name == "Lamp" }
    }
}
