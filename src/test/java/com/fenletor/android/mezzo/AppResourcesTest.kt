/*
 * Reads the app's resources through its generated R class under Robolectric. Format strings are
 * nested the way scene descriptions combine them, and a dialog style is checked for its primary
 * colour. Layouts are inflated through their data-binding and view-binding classes, down to a
 * fragment the scene layout hosts.
 */
package com.fenletor.android.mezzo

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.fenletor.android.mezzo.databinding.ActivitySceneBinding
import com.fenletor.android.mezzo.databinding.FragmentRoomGroupContentBinding
import com.fenletor.android.mezzo.databinding.MezzoListItemBinding
import com.fenletor.android.mezzo.databinding.MezzoListItemBindingImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
        // The second condition is wrapped in the lowercase "if" form before the two conditions are
        // joined.
        val second = context.getString(R.string.new_scene_condition_scene_if_lowercase_replaceable,
            context.getString(R.string.new_scene_condition_scene_binary_switch_is_on_description, "Lamp"))
        // The operand string takes both conditions as its two arguments.
        val joined = context.getString(R.string.new_scene_condition_scene_and_operand_replaceable, condition, second)
        val full = context.getString(R.string.new_scene_action_scene_then_description_replaceable,
            context.getString(R.string.new_scene_condition_scene_when_capital_replaceable, joined),
            context.getString(R.string.new_scene_action_scene_turn_on_at_replaceable, 40))
        // The nesting gives one sentence, in which 40 is shown as "40%".
        assertEquals("When Front door is open and if Lamp is on, then Turn on at 40%", full)
        // A single integer argument fills the timers string.
        assertEquals("Timer 3 started", context.getString(R.string.timers_started, 3))
    }

    @Test
    fun dialogStyleCarriesTheAppColours() {
        // Wrapping the context in the style lets obtainStyledAttributes resolve colorPrimary from
        // that style.
        val themed = ContextThemeWrapper(context, R.style.Mezzo_MaterialAlertDialog)
        val values = themed.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        try {
            // The default of 0 is returned only when the attribute is missing, and then the test
            // fails.
            assertEquals(context.getColor(R.color.mezzo_primary), values.getColor(0, 0))
        } finally {
            // The typed array is recycled in finally, so it is released even when the assertion
            // fails.
            values.recycle()
        }
    }

    @Test
    fun layoutsBindThroughTheirBindingClasses() {
        // The Theme_Mezzo wrapper lets the inflated views resolve the app's theme attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Mezzo))

        // a databinding layout: DataBindingUtil finds its Impl through the app's DataBinderMapperImpl by the root tag
        val item = DataBindingUtil.inflate<MezzoListItemBinding>(inflater, R.layout.mezzo_list_item, null, false)
        // Getting the Impl class rather than a plain view shows the mapper found the layout.
        assertTrue(item is MezzoListItemBindingImpl)
        item.setIsActivated(true)
        item.executePendingBindings()
        // Setting isActivated and running the pending bindings makes the icon the activated
        // drawable.
        assertEquals(R.drawable.ic_n_central_device_activated, shadowOf(item.icon.drawable).createdFromResId)
        assertNotNull(item.ssid)

        // a ViewBinding with an included layout's binding
        val content = FragmentRoomGroupContentBinding.inflate(inflater)
        assertNotNull(content.skeletonView.root)
        // The included layout's root keeps the id it is given in the outer layout.
        assertEquals(R.id.skeleton_view, content.skeletonView.root.id)

        // the scene editor's layout hosts the NavHostFragment that SceneActivity gives its graph
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scene = ActivitySceneBinding.inflate(activity.layoutInflater)
        activity.setContentView(scene.root)
        // Once the content is set, the layout's NavHostFragment is registered with the activity's
        // fragment manager under navHostFragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) is NavHostFragment)
    }
}
