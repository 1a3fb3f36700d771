package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.room_and_group.IDeviceSetSocketRequester
import com.fenletor.android.mezzo.model.DeviceSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Automation -> Rooms -> +: a room is created on the hub and listed; an empty name is refused. A list
 * left behind a screen opened over it keeps no hold on its old view.
 */
@RunWith(RobolectricTestRunner::class)
class RoomsAndGroupsJobTest {

    @Test
    fun aNamedRoomIsCreatedOnTheHubAndAnEmptyNameIsRefused() {
        val main = SignedInHub.launch()
        SignedInHub.navigate(main, R.id.to_automationSettings)
        main.findViewById<View>(R.id.menu_item_rooms).performClick()
        AppStart.waitFor { SignedInHub.shown(main) is RoomGroupListFragment }
        val listScreen = SignedInHub.shown(main)
        val listAdapter = main.findViewById<RecyclerView>(R.id.rv_room_group_list).adapter!!
        main.findViewById<View>(R.id.fab).performClick()
        AppStart.waitFor { SignedInHub.shown(main) is EditRoomGroupFragment }
        // the list stays behind the edit screen without its view, which its adapter lets go of
        AppStart.waitFor(what = "the list's view gone") { listScreen.view == null }
        assertFalse(listAdapter.hasObservers())

        val save = main.findViewById<View>(R.id.groupSaveButton)
        assertFalse(save.isEnabled)
        main.findViewById<EditText>(R.id.nameValue).setText("Kitchen")
        assertTrue(save.isEnabled)
        save.performClick()
        AppStart.waitFor { SignedInHub.shown(main) is RoomGroupListFragment }
        showsInList(main, "Kitchen")

        val onHub = SignedInHub.inBackground {
            GlobalContext.get().get<IDeviceSetSocketRequester>().getDeviceSetList(1)
        }
        assertEquals(listOf("Kitchen"), onHub.hubSimpleModelList.map { (it as DeviceSet<*>).name })
    }

    /** Rooms and a group the hub already holds are listed after the sync the app runs at its start. */
    @Test
    fun roomsAndAGroupAlreadyOnTheHubAreListed() {
        val main = SignedInHub.launch(SignedInHub::furnishHub)
        SignedInHub.navigate(main, R.id.to_automationSettings)
        main.findViewById<View>(R.id.menu_item_rooms).performClick()
        SignedInHub.ROOMS.forEach { showsInList(main, it) }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { main.findViewById<View>(R.id.menu_item_groups) != null }
        main.findViewById<View>(R.id.menu_item_groups).performClick()
        showsInList(main, SignedInHub.GROUP)
    }

    /** A room the hub holds, opened for editing and saved under its own name, is saved on the hub (not refused as a repeat). */
    @Test
    fun aRoomSavedUnderItsOwnNameIsUpdatedOnTheHub() {
        val main = SignedInHub.launch(SignedInHub::furnishHub)
        SignedInHub.navigate(main, R.id.to_automationSettings)
        main.findViewById<View>(R.id.menu_item_rooms).performClick()
        showsInList(main, "Lounge")
        val row = main.findViewById<RecyclerView>(R.id.rv_room_group_list).let { list ->
            (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.item_title).text == "Lounge" }
        }
        // the row takes long clicks once the app config is read
        AppStart.waitFor(what = "the row's menu") { row.performLongClick() }
        AppStart.waitFor(what = "the menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        AppStart.waitFor { SignedInHub.shown(main) is EditRoomGroupFragment }
        // the room is loaded with its devices
        showsInList(main, SignedInHub.DETECTORS.keys.first())
        // the add-devices screen opens over it; the room's device list lets go of the view it leaves
        val editScreen = SignedInHub.shown(main)
        val devicesAdapter = main.findViewById<RecyclerView>(R.id.list).adapter!!
        val add = main.findViewById<View>(R.id.fab)
        AppStart.waitFor(what = "the add button") { add.hasOnClickListeners() }
        add.performClick()
        AppStart.waitFor { SignedInHub.shown(main) is AddDeviceToRoomGroupFragment }
        AppStart.waitFor(what = "the room's view gone") { editScreen.view == null }
        assertFalse(devicesAdapter.hasObservers())
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor { SignedInHub.shown(main) is EditRoomGroupFragment }
        showsInList(main, SignedInHub.DETECTORS.keys.first())

        main.findViewById<EditText>(R.id.nameValue).setText("Lounge")
        val save = main.findViewById<View>(R.id.groupSaveButton)
        assertTrue(save.isEnabled)
        save.performClick()
        val repeat = main.getString(R.string.room_group_repeat_error)
        // the screen goes back to the list once the hub has taken the update
        AppStart.waitFor(what = "the save") { SignedInHub.shown(main) is RoomGroupListFragment || repeat in AppStart.visibleTexts(main) }
        assertEquals(emptyList<String>(), AppStart.visibleTexts(main).filter { it == repeat })
        assertTrue(SignedInHub.shown(main) is RoomGroupListFragment)
    }

    /** Waits for [text] in a list, letting the screen's frames pass (lists lay out their rows on a frame). */
    private fun showsInList(main: Activity, text: String) = AppStart.waitFor(what = "\"$text\"") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        AppStart.visibleTexts(main).contains(text)
    }
}
