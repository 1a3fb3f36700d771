/*
 * Binds FragmentSceneSimpleContainerBinding to a fragment's existing view; requireView throws if
 * called before the view exists or after it is destroyed.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.lights

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fenletor.android.mezzo.databinding.FragmentSceneSimpleContainerBinding

class SceneContainerBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment) =
        FragmentSceneSimpleContainerBinding.bind(fragment.requireView())
}
