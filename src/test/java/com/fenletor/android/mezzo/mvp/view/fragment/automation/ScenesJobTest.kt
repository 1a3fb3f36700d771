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
        val scenes = GlobalContext.get().get<ISceneRequester>()
        SignedInHub.inBackground {
            scenes.createScene(SceneBuilder(
                isEditing = false, name = "Morning",
                conditions = listOf(TimeSceneCondition(Operand.FIRST, TimeOperand.AT_THIS_TIME, MezzoDayTime(7, 0, "07:00"))),
                actions = listOf(VirtualSwitchSceneAction.On(1))
            ))
        }
        SignedInHub.navigate(main, R.id.to_scenesFragment)
        showsInList(main, "Morning")

        main.findViewById<View>(R.id.switchButton).findViewById<View>(R.id.left_button).performClick()
        AppStart.waitFor(what = "the scene disabled on the hub") {
            SignedInHub.inBackground { scenes.getCurrentHubSceneJson() }.single().contains("\"is_active\":false")
        }
    }

    /** Waits for [text] in a list, letting the screen's frames pass (lists lay out their rows on a frame). */
    private fun showsInList(main: Activity, text: String) = AppStart.waitFor(what = "\"$text\"") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        AppStart.visibleTexts(main).contains(text)
    }
}
