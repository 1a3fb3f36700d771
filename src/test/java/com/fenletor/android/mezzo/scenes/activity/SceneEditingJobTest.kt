/*
 * Runs the scene editor end to end. It launches the signed-in main activity, puts a "Morning"
 * scene on the hub and opens that scene from the scenes list. It then switches to the editor
 * activity that Edit starts and finishes by reading the scene JSON back from the hub. Before each
 * click, frames or waitFor holds until the list, the button or the field needed next has appeared.
 */
package com.fenletor.android.mezzo.scenes.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.android.mezzo.AppStart
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.SignedInHub
import com.fenletor.android.mezzo.mvp.view.fragment.automation.frames
import com.fenletor.android.mezzo.mvp.view.fragment.automation.morningSceneOnHub
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scenes -> a scene -> Edit opens the scene editor's review; a blank name is refused, a new one reaches the hub. */
@RunWith(RobolectricTestRunner::class)
class SceneEditingJobTest {

    @Test
    fun aSceneIsRenamedInTheEditorAndABlankNameIsRefused() {
        val main = SignedInHub.launch()
        val scenes = morningSceneOnHub()
        SignedInHub.navigate(main, R.id.to_scenesFragment)
        // getChildAt(0) below needs a laid-out row, so this waits until the list has at least one
        // child.
        frames(main) { main.findViewById<RecyclerView>(R.id.sceneList).childCount > 0 }
        main.findViewById<RecyclerView>(R.id.sceneList).getChildAt(0).performClick()
        frames(main) { main.findViewById<View>(R.id.editButton)?.isShown == true }
        main.findViewById<View>(R.id.editButton).performClick()

        // The editor is a separate activity taken from main, so every later lookup goes through
        // editor and not main.
        val editor = AppStart.next(main)
        // The field showing "Morning" shows the scene has loaded, so the text set next is not
        // overwritten by that load.
        frames(editor) { editor.findViewById<EditText>(R.id.nameSceneEditText)?.text?.toString() == "Morning" }
        val name = editor.findViewById<EditText>(R.id.nameSceneEditText)
        // A lone space counts as blank, so submit shows the missing-name message and the editor
        // stays open.
        name.setText(" ")
        editor.findViewById<View>(R.id.submitButton).performClick()
        SignedInHub.waitForText(editor, editor.getString(R.string.scene_review_name_missing))

        name.setText("Evening")
        editor.findViewById<View>(R.id.submitButton).performClick()
        AppStart.waitFor(what = "the editor closed") { editor.isFinishing }
        // single() throws unless exactly one scene comes back, so the rename must not add a second
        // scene.
        val onHub = SignedInHub.inBackground { scenes.getCurrentHubSceneJson() }.single()
        assertTrue(onHub, onHub.contains("Evening"))
    }
}
