/*
 * Tests an EventParser built from lambdas and a one-slot event-config storage. The parser looks up
 * an event's rule in the hub's stored events config, and fills {user} and {area} from the
 * resolvers and the event data. Storage starts empty, and the refresh use case loads the fixed
 * rules into it and counts its calls. The tests check the chosen language, the icon, the fallbacks
 * for an unknown user, and failure when no rule matches.
 */
package com.fenletor.android.mezzo.protocol.events.parser

import android.app.Application
import com.google.gson.JsonParser
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorage
import com.fenletor.android.mezzo.model.HubEventConfig
import com.fenletor.android.mezzo.model.IModelName
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.protocol.events.HubEventIcon
import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCase
import com.fenletor.android.mezzo.utils.NessDeviceType
import com.fenletor.mezzo_core.model.EventData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * A hub event read from its bytes through the events config the cloud serves for the hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventParserTest {

    /**
     * Id 7 is the hub id the user resolver below recognises.
     */
    private val hub = Mezzo(ssid = "HUB_A1B2", serial = "SN-1", isCurrent = true).apply { id = 7L }

    /**
     * Rule "36" has a per-language message map and an icon. Rule "2" has a plain-string message
     * and no icon, which is why the alarm event has a null icon id.
     */
    private val rules = JsonParser.parseString(
        """{"36": {"message": {"en": "{user} armed the system", "de": "{user} hat scharf geschaltet"}, "icon": "armed"},
            "2": {"message": "Alarm in area {area}"}}"""
    ).asJsonObject

    /**
     * Counts refreshes. The arm test expects exactly one, since storage starts empty.
     */
    private var refreshed = 0

    /**
     * Every lookup, by device type or by serial, returns the single stored config, so a saved
     * config serves any hub.
     */
    private val storage = object : EventConfigStorage {
        var stored: HubEventConfig? = null
        override fun saveConfig(config: HubEventConfig) { stored = config }
        override fun getConfig(deviceType: NessDeviceType) = stored
        override fun getConfigByDeviceSerial(serial: String) = stored
    }

    /**
     * Only hub 7 with user 3 resolves, to "Anna". Devices and scenes never resolve. The string
     * provider answers "Unknown" to any request, which becomes the name of an unresolved user.
     */
    private val parser = EventParser(
        deviceResolver = { _, _ -> null },
        userResolver = { hubId, userId -> if (hubId == 7L && userId == 3L) IModelName { "Anna" } else null },
        scenesResolver = { _, _ -> null },
        stringProvider = { "Unknown" },
        eventConfigStorage = storage,
        refreshEventsConfigUseCase = object : EventsSyncUseCase {
            override fun refreshEventsConfig() {
                refreshed++
                storage.saveConfig(HubEventConfig(1, rules, NessDeviceType.UNKNOWN))
            }
        }
    )

    @Test
    fun armEventNamesTheUserInTheLocalesLanguageWithItsIcon() {
        // 0x24 is 36, so rule "36" applies, and Locale.GERMAN selects its "de" message.
        val result = parser.parse(hub, EventData(3, 0x24, 1, ""), Locale.GERMAN)

        assertEquals("Anna hat scharf geschaltet", result.message)
        assertEquals(HubEventIcon.ARMED, HubEventIcon.getById(result.iconId!!))
        assertEquals(0x24, result.event)
        assertEquals(1, refreshed)
    }

    @Test
    fun unknownUserFallsBackToTheHubsTextAndAnAreaIsItsDataByte() {
        // With the user unresolved, the hub's own non-empty text is returned as is.
        assertEquals("User 9 armed", parser.parse(hub, EventData(9, 0x24, 1, "User 9 armed"), Locale.ENGLISH).message)
        // With empty hub text, the rule is used and {user} becomes the provider's "Unknown".
        assertEquals("Unknown armed the system", parser.parse(hub, EventData(9, 0x24, 1, ""), Locale.ENGLISH).message)

        // Event 2 selects rule "2", and the expected area is 2.
        val alarm = parser.parse(hub, EventData(5, 2, 2, ""), Locale.ENGLISH)
        assertEquals("Alarm in area 2", alarm.message)
        assertNull(alarm.iconId)
    }

    @Test(expected = EventParseFailException::class)
    fun eventWithoutRuleIsNotParsed() {
        // 0x77 is 119, which has no rule in the config, so parsing must throw.
        parser.parse(hub, EventData(1, 0x77, 0, ""), Locale.ENGLISH)
    }
}
