package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.MezzoProgramOptions
import com.fenletor.mezzo_core.MezzoRoomGroups
import com.fenletor.mezzo_core.MezzoScenes
import com.fenletor.mezzo_core.constants.wireless.WirelessOptions
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.mezzo_core.model.MezzoTime
import com.fenletor.mezzo_core.model.UserData
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.utils.ArmStatus
import com.fenletor.mezzo_core.utils.ArmType
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The hub layer as the requesters call it, against the stand-in hub behind the native library.
 */
// under Robolectric like the app's tests: the hub's native library loads once, in their class loader
@RunWith(RobolectricTestRunner::class)
class HubEndpointsTest {

    /**
     * Singleton factory, so its endpoints keep the context set by connected() from one call to the
     * next.
     */
    private val factory = EndpointsFactory.getInstance()
    /**
     * -1 until connect() opens a connection before each test.
     */
    private var context = -1L

    @Before
    fun connect() {
        StandInHub.reset()
        context = MezzoCore.openDirectConnection("127.0.0.1", 5000, 1, null)
    }

    /**
     * Sets this test's context on the endpoint and returns the same endpoint, so calls can be
     * chained.
     */
    private fun <T : Endpoint> T.connected() = apply { mezzoContext = context }

    @Test
    fun armThenStatusAndWrongCodeIsRefused() {
        val arm = factory.armEndpoint.connected()
        arm.arm(ADMIN_CODE, ArmType.ARM)
        assertEquals(ArmStatus.ARMED, arm.status())

        // The wrong code throws MezzoCoreError and leaves the hub armed.
        val error = runCatching { arm.arm("0000", ArmType.DISARM) }.exceptionOrNull()
        assertTrue(error is MezzoCoreError)
        assertEquals(ArmStatus.ARMED, arm.status())

        arm.arm(ADMIN_CODE, ArmType.DISARM)
        assertEquals(ArmStatus.DISARMED, arm.status())
    }

    @Test
    fun callWithoutConnectionFails() {
        // 999 is a context that was never opened, so calls through it throw MezzoCoreError.
        val arm = ArmEndpoint().apply { mezzoContext = 999 }
        assertTrue(runCatching { arm.status() }.exceptionOrNull() is MezzoCoreError)
    }

    @Test
    fun changedUserPinIsTheNewArmCode() {
        // Giving user 1 PIN 4321 replaces the code the hub accepts for arming.
        factory.usersEndpoint.connected().changeUser(UserData(1, WirelessOptions.OPTION_MOBILE_MASTER, "4321", "Owner"))

        assertEquals(listOf("4321"), factory.usersEndpoint.users.users.map { it.pin })
        // After the change, the old admin code no longer arms the hub.
        assertTrue(runCatching { factory.armEndpoint.connected().arm(ADMIN_CODE, ArmType.ARM) }.isFailure)
        factory.armEndpoint.arm("4321", ArmType.ARM)
        assertEquals(ArmStatus.ARMED, factory.armEndpoint.status())
    }

    @Test
    fun wirelessDeviceAddedThenListedAndRemoved() {
        val wireless = factory.wirelessEndpoint.connected()
        // Adds a detector named "Door". The call's wirelessData holds the key the hub assigned,
        // which is used for the status query and the removal below.
        val added = wireless.addWirelessDevice(
            UserWirelessData(0, false, "1A2B3C4D", 1, WirelessOptions.OPTION_R_DETECTOR_ALARM, 0, "Door", 0, 0, null)
        ).wirelessData!!

        assertTrue(added.isDetector)
        assertEquals(listOf("Door"), wireless.wirelessDevices.map { it.name })
        // The unsealed-status map is keyed by the device key as a Long. The new detector reads
        // false.
        assertEquals(mapOf(added.key.toLong() to false), wireless.getUnsealedStatus(arrayListOf(added.key.toLong())))

        wireless.removeWirelessDevice(added)
        assertTrue(wireless.wirelessDevices.isEmpty())
    }

    @Test
    fun sceneAddedTriggeredAndDeleted() {
        // The test takes a result of 0 as the scene having been created.
        val created = MezzoScenes.addJsonScene(context, """{"name":"Night"}""", "[]", "[]")
        assertEquals(0, created.result)

        MezzoScenes.triggerScene(context, created.number)
        MezzoScenes.setSceneActivation(context, created.number, false)
        val scene = MezzoScenes.getSceneList(context).scenes.single()
        // Triggering sets has_actioned on the scene's JSON, and that flag survives deactivation.
        assertTrue(scene.contains("\"name\":\"Night\"") && scene.contains("\"has_actioned\":true"))
        // After setSceneActivation(false) the scene's status reads false.
        assertEquals(mapOf(created.number to false), MezzoScenes.getScenesStatus(context, listOf(created.number)).statuses)

        assertEquals(0, MezzoScenes.deleteScene(context, created.number))
        assertTrue(MezzoScenes.getSceneList(context).scenes.isEmpty())
    }

    @Test
    fun programOptionSetThenRead() {
        // Sets option 1375 to "16" and reads the same text back.
        assertTrue(MezzoProgramOptions.setProgramOption(context, 1375, "16"))
        assertEquals("16", MezzoProgramOptions.getProgramOption(context, 1375, true).msg)
    }

    @Test
    fun deviceInfoCarriesTheHubIdentity() {
        val connection = ConnectionEndpoint().connected()
        // The device info is UTF-8 text whose fields are separated by the unit-separator
        // character; the third field is the serial.
        val fields = String(connection.getDeviceInfo(false).msg!!, Charsets.UTF_8).split("\u001F")
        assertEquals(StandInHub.SERIAL, fields[2])
        assertTrue(connection.isAdminExist().not())
    }

    @Test
    fun timeSetThenRead() {
        val time = TimeLocationEndpoint().connected()
        // An hour in the past, so the value read back cannot be mistaken for the current time.
        val date = Date(System.currentTimeMillis() - 3_600_000L)
        time.set(MezzoTime(date, 2.0))

        val read = time.get()
        assertEquals(2.0, read.offset, 0.0)
        // The offset must match exactly, and the date may differ by under five seconds.
        assertTrue(Math.abs(read.date.time - date.time) < 5_000)
        // No daylight rule was set, so daylight has no start.
        assertEquals(null, time.daylight().start)
    }

    @Test
    fun backupHoldsTheHubSections() {
        MezzoRoomGroups.createRoom(context, HubRoom(0, "Hall"))
        factory.wirelessEndpoint.connected().addWirelessDevice(
            UserWirelessData(0, false, "1A2B3C4D", 1, WirelessOptions.OPTION_R_DETECTOR_ALARM, 0, "Door", 1, 0, null)
        )

        // Asks for rooms, wireless devices and program option 1340, leaving out scenes.
        val backup = factory.getBackupEndpoint().connected().getBackup(BackupEndpoint.Request(listOf(1340), backupScenes = false))

        assertEquals(listOf("Hall"), backup.rooms.map { it.room.name })
        assertEquals(listOf("Door"), backup.wirelessDevices.map { it.device.name })
        assertFalse(backup.programOptions[1340]!!.value.isEmpty())
    }

    companion object {
        private const val ADMIN_CODE = "12345678"
    }
}
