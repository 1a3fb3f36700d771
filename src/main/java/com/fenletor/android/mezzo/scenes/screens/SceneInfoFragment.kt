/*
 * Shows a static scene help screen and, each time it starts, sets the action bar title with the
 * back and cancel buttons shown.
 */
package com.fenletor.android.mezzo.scenes.screens

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.ActionBarState
import com.fenletor.android.mezzo.scenes.setActionBarState
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class SceneInfoFragment : BaseFragment(R.layout.fragment_scene_info) {
    override fun onStart() {
        super.onStart()
        setActionBarState(
            ActionBarState(
                title = getString(R.string.scene_help_action_bar_title),
                isBackShown = true,
                isCancelShown = true
            )
        )
    }
}
