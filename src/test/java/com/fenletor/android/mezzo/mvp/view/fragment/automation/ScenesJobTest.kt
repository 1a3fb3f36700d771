package com.fenletor.android.mezzo.mvp.view.fragment.automation

import android.app.Activity
import android.os.Looper
import android.view.View
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.scenes.element.TimeSceneCondition
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoDayTime
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 24: the Scenes tab lists the hub's scenes; its switch disables a scene on the hub. */
@RunWith(RobolectricTestRunner::class)
class ScenesJobTest {

    @Test
    fun theHubsSceneIsListedAndItsSwitchDisablesItOnTheHub() {
        val main = SignedInHub.launch()
        val scenes = morningSceneOnHub()
        SignedInHub.navigate(main, R.id.to_scenesFragment)
        showsInList(main, "Morning")

        main.findViewById<View>(R.id.switchButton).findViewById<View>(R.id.left_button).performClick()
        AppStart.waitFor(what = "the scene disabled on the hub") {
            SignedInHub.inBackground { scenes.getCurrentHubSceneJson() }.single().contains("\"is_active\":false")
        }
    }

    private fun showsInList(main: Activity, text: String) = frames(main) { AppStart.visibleTexts(main).contains(text) }
}

/** The hub scene "Morning" (at 07:00, virtual switch 1 on), made through the app's scene requester, which is returned. */
fun morningSceneOnHub(): ISceneRequester = GlobalContext.get().get<ISceneRequester>().also { scenes ->
    SignedInHub.inBackground {
        scenes.createScene(SceneBuilder(
            isEditing = false, name = "Morning",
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
