/*
 * A drawer screen with a home button that shows the installed build's version name.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.AboutAppFragmentBinding
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment

/**
 * The app's own version. The privacy policy row stays hidden: the app names no address for it.
 */
class AboutAppFragment : BaseDrawerContentFragment(R.layout.about_app_fragment) {

    /**
     * The binding delegate binds the fragment's view, so it is usable only from onViewCreated
     * until that view is destroyed.
     */
    private val binding by viewBinding(AboutAppFragmentBinding::bind)

    override fun getTitle(): String = getString(R.string.settings_home_about_app)

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version name is formatted into the about_app_version string, so its wording and
        // placement come from resources.
        binding.appVersion.text = getString(R.string.about_app_version, BuildConfig.VERSION_NAME)
        binding.privacyPolicyItem.isVisible = false
    }
}
