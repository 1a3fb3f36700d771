package com.fenletor.android.mezzo

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's resources as its code reads them through com.fenletor.android.mezzo.R. */
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sceneDescriptionFormatsNestAsSceneDescriptionBuildsThem() {
        // SceneDescription: prefix(condition), joined by the operand, then "then" with the action
        val condition = context.getString(R.string.new_scene_condition_scene_open_description, "Front door")
        val second = context.getString(R.string.new_scene_condition_scene_if_lowercase_replaceable,
            context.getString(R.string.new_scene_condition_scene_binary_switch_is_on_description, "Lamp"))
        val joined = context.getString(R.string.new_scene_condition_scene_and_operand_replaceable, condition, second)
        val full = context.getString(R.string.new_scene_action_scene_then_description_replaceable,
            context.getString(R.string.new_scene_condition_scene_when_capital_replaceable, joined),
            context.getString(R.string.new_scene_action_scene_turn_on_at_replaceable, 40))
        assertEquals("When Front door is open and if Lamp is on, then Turn on at 40%", full)
        assertEquals("Timer 3 started", context.getString(R.string.timers_started, 3))
    }

    @Test
    fun dialogStyleCarriesTheAppColours() {
        val themed = ContextThemeWrapper(context, R.style.Mezzo_MaterialAlertDialog)
        val values = themed.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        try {
            assertEquals(context.getColor(R.color.mezzo_primary), values.getColor(0, 0))
        } finally {
            values.recycle()
        }
    }
}
