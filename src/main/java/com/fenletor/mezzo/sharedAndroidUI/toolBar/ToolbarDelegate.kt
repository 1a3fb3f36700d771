/*
 * Declares the toolbar operations a hosting activity offers its screens: title text, button and
 * logo toggles, a progress indicator, a return to the home screen, and click listeners. Fragments
 * reach it by casting their activity, as the extension functions in this package do.
 */
package com.fenletor.mezzo.sharedAndroidUI.toolBar

import android.view.View
import androidx.annotation.StringRes

interface ToolbarDelegate {
    fun setTitleText(title: String)
    /**
     * Overload taking a string resource id instead of ready text.
     */
    fun setTitleText(@StringRes titleId: Int)
    fun setBackButtonEnable(isEnable: Boolean)
    fun setSettingsButtonEnable(isEnable: Boolean)
    fun setGlobalStatusViewEnable(isEnable: Boolean)
    fun setMenuButtonVisible(visible: Boolean)
    fun setLogoEnabled(isEnable: Boolean)
    fun showProgress()
    fun hideProgress()
    fun returnToHomeScreen()
    fun addActionBarButtonsClickListener(listener: View.OnClickListener? = null)
    fun removeActionBarButtonsClickListener(listener: View.OnClickListener? = null) 
    var backButtonListener:(()-> Unit)?
}
