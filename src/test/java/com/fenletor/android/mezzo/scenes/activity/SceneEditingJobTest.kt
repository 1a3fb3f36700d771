package com.fenletor.android.mezzo.scenes.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 25: Scenes -> a scene -> Edit opens the scene editor's review; a blank name is refused, a new one reaches the hub. */
@RunWith(RobolectricTestRunner::class)
class SceneEditingJobTest {

    @Test
    fun aSceneIsRenamedInTheEditorAndABlankNameIsRefused() {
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
        frames(main) { main.findViewById<RecyclerView>(R.id.sceneList).childCount > 0 }
        main.findViewById<RecyclerView>(R.id.sceneList).getChildAt(0).performClick()
        frames(main) { main.findViewById<View>(R.id.editButton)?.isShown == true }
        main.findViewById<View>(R.id.editButton).performClick()

        val editor = AppStart.next(main)
        frames(editor) { editor.findViewById<EditText>(R.id.nameSceneEditText)?.text?.toString() == "Morning" }
        val name = editor.findViewById<EditText>(R.id.nameSceneEditText)
        name.setText(" ")
        editor.findViewById<View>(R.id.submitButton).performClick()
        SignedInHub.waitForText(editor, editor.getString(R.string.scene_review_name_missing))

        name.setText("Evening")
        editor.findViewById<View>(R.id.submitButton).performClick()
        AppStart.waitFor(what = "the editor closed") { editor.isFinishing }
        val onHub = SignedInHub.inBackground { scenes.getCurrentHubSceneJson() }.single()
        assertTrue(onHub, onHub.contains("Evening"))
    }

    /** Waits for [done], letting the screen's frames pass (lists lay out their rows on a frame). */
    private fun frames(activity: Activity, done: () -> Boolean) = AppStart.waitFor(what = "the screen of ${activity.javaClass.simpleName}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }
}
