package com.fenletor.mezzo.binarybackup

import android.content.Context
import android.content.ContextWrapper
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.binarybackup.di.BinaryBackupProcessorFactory
import com.fenletor.mezzo.binarybackup.restore.BinaryRestoreFileProgress
import com.fenletor.mezzo.binarybackup.restore.IRestoreOutputHandler
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.MezzoProgramOptions
import com.fenletor.mezzo_core.MezzoRoomGroups
import com.fenletor.mezzo_core.model.HubRoom
import com.fenletor.stubs.hub.StandInHub
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.rules.TemporaryFolder

/**
 * A binary backup of the hub taken over its raw socket and restored into it, as the backup use cases
 * call the processors: with the hub's address as the hub search gives it.
 */
// under Robolectric like the app's tests: the hub's native library loads once, in their class loader
@RunWith(RobolectricTestRunner::class)
class BinaryBackupRestoreTest {
    @get:Rule
    val files = TemporaryFolder()

    // android.util.Log has no natives outside a device: log to stdout.
    @Before
    fun plainLog() = Logger.setLogWriters(CommonWriter())

    private class Outcome : IRestoreOutputHandler {
        val events = mutableListOf<String>()
        var mezzoBytesSent = 0
        override fun notifySwitchedToRestoreMode() { events += "restore mode" }
        override fun notifyZWaveFileProgress(progress: BinaryRestoreFileProgress) = Unit
        override fun notifyMezzoFileProgress(progress: BinaryRestoreFileProgress) { mezzoBytesSent = progress.dataSent }
        override fun notifyFatalError(message: String) { events += message }
        override fun notifyFinished() { events += "finished" }
    }

    @Test
    fun backupTakenFromTheHubRestoresItsState() {
        StandInHub.reset()
        val noWifi = object : ContextWrapper(null) {
            override fun getApplicationContext(): Context = this
            override fun getSystemService(name: String): Any? = null
        }
        val hub = MezzoCore.searchHubDevices(noWifi, null).single()
        val context = MezzoCore.openDirectConnection(hub.ip, hub.port, 1, null)
        MezzoProgramOptions.setProgramOption(context, 201, "45")
        MezzoRoomGroups.createRoom(context, HubRoom(0, "Kitchen"))

        val backup = BinaryBackupProcessorFactory.createBinaryBackupProcessor(null, 1, hub.ip, hub.port).run()
        val zwaveFile = files.newFile("zwave.bin").apply { writeBytes(backup.zwave.data) }
        val mezzoFile = files.newFile("mezzo.bin").apply { writeBytes(backup.general.data) }

        MezzoProgramOptions.setProgramOption(context, 201, "99")
        MezzoRoomGroups.createRoom(context, HubRoom(0, "Garage"))

        val outcome = Outcome()
        BinaryBackupProcessorFactory.createBinaryRestoreProcessor(
            outcome, 1, zwaveFile.path, mezzoFile.path, hub.ip, hub.port
        ).run()

        assertEquals(listOf("restore mode", "finished"), outcome.events)
        assertEquals(backup.general.size, outcome.mezzoBytesSent)
        // The app sends the restore's end and hangs up without an answer: the hub takes it in its own time.
        val deadline = System.currentTimeMillis() + 5000
        while (MezzoProgramOptions.getProgramOption(context, 201, false).msg != "45" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals("45", MezzoProgramOptions.getProgramOption(context, 201, false).msg)
        assertEquals(listOf("Kitchen"), MezzoRoomGroups.getHubRoomList(context)!!.map { it.name })
    }
}
