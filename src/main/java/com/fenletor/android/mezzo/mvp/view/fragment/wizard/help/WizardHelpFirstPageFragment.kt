/*
 * Shows the first wizard help page, whose content comes entirely from its layout resource.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.wizard.help

import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

class WizardHelpFirstPageFragment : BaseFragment(R.layout.fragment_wizard_help_first_page)
