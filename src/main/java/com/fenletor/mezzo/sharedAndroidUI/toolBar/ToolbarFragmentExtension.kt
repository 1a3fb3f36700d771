/*
 * Fragment helpers that pass toolbar calls on to the hosting activity through ToolbarDelegate,
 * failing with IllegalStateException when the activity does not implement it.
 */
package com.fenletor.mezzo.sharedAndroidUI.toolBar

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Turns the logo off, sets the title from a resource and toggles the back button; requireActivity
 * throws if the fragment is not attached.
 */
@Deprecated("To remove. Replace it when fragment will be reworked")
fun Fragment.setupToolbar(@StringRes titleRes: Int, isBackButtonAvailable: Boolean) {
    ((requireActivity() as? ToolbarDelegate) ?: error("Your activity must implement ToolbarDelegate")).apply {
        setLogoEnabled(false)
        setTitleText(titleRes)
        setBackButtonEnable(isBackButtonAvailable)
    }
}

@Deprecated("To remove. Replace it when fragment will be reworked")
fun Fragment.returnToHomeScreen(){
    ((requireActivity() as? ToolbarDelegate) ?: error("Your activity must implement ToolbarDelegate")).apply {
        returnToHomeScreen()
    }
}
