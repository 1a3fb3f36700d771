/*
 * Shows the second wizard help page; all of its content comes from the layout resource.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.wizard.help

import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class WizardHelpSecondPageFragment : BaseFragment(R.layout.fragment_wizard_help_second_page)
