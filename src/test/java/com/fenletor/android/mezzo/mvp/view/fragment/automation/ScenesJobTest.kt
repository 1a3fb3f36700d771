package com.fenletor.android.mezzo.mvp.view.fragment.automation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.mvi.view.fragments.ScenesSortingFragment
import com.fenletor.android.mezzo.scenes.element.TimeSceneCondition
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoDayTime
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Scenes tab lists the hub's scenes (by number while none has a place of its own, and the
 * sort screen in the same order); an expanded row tells what its scene does; the switch disables a scene
 * on the hub and, once the hub tells so, takes the next tap, which enables it again.
 */
@RunWith(RobolectricTestRunner::class)
class ScenesJobTest {

    @Test
    fun theHubsScenesAreListedSortedAndSwitchedOnTheHub() {
        val main = SignedInHub.launch()
        val scenes = morningSceneOnHub()
        morningSceneOnHub("Night guard")
        SignedInHub.navigate(main, R.id.to_scenesFragment)
        val list = main.findViewById<RecyclerView>(R.id.sceneList)
        frames(main) { names(list, R.id.nameTextView) == listOf("Morning", "Night guard") }

        fun morning() = list.getChildAt(0)
        morning().performClick()
        frames(main) { morning().findViewById<View>(R.id.descriptionTextView).isShown }
        assertNotEquals(main.getString(R.string.scene_messages_unsupported_scene), morning().findViewById<TextView>(R.id.descriptionTextView).text.toString())

        fun onHub(active: Boolean) = SignedInHub.inBackground { scenes.getCurrentHubSceneJson() }.first().contains("\"is_active\":$active")
        morning().findViewById<View>(R.id.left_button).performClick()
        AppStart.waitFor(what = "the scene disabled on the hub") { onHub(false) }
        frames(main) { morning().findViewById<View>(R.id.right_button).performClick(); onHub(true) }

        shadowOf(main).clickMenuItem(R.id.action_sort)
        frames(main) { SignedInHub.shown(main) is ScenesSortingFragment }
        val sorting = SignedInHub.shown(main).requireView().findViewById<RecyclerView>(R.id.scenes_recycler)
        frames(main) { names(sorting, R.id.scene_name_text) == listOf("Morning", "Night guard") }
    }

    private fun names(list: RecyclerView, name: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(name).text.toString() }
}

/** A hub scene, "Morning" unless named (at 07:00, virtual switch 1 on), made through the app's scene requester, which is returned. */
fun morningSceneOnHub(name: String = "Morning"): ISceneRequester = GlobalContext.get().get<ISceneRequester>().also { scenes ->
    SignedInHub.inBackground {
        scenes.createScene(SceneBuilder(
            isEditing = false, name = name,
            conditions = listOf(TimeSceneCondition(Operand.FIRST, TimeOperand.AT_THIS_TIME, MezzoDayTime(7, 0, "07:00"))),
            actions = listOf(VirtualSwitchSceneAction.On(1))
        ))
    }
}

/** Waits for [done], letting the screen's frames pass (lists lay out their rows on a frame). */
fun frames(activity: Activity, done: () -> Boolean) = AppStart.waitFor(what = "the screen of ${activity.javaClass.simpleName}") {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    done()
}
