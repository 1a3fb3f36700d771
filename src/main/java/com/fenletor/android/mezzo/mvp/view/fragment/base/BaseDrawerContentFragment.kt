/*
 * Base for fragments shown as drawer content, fixing which toolbar buttons are enabled.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.base

import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate

abstract class BaseDrawerContentFragment : BaseActionBarFragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun prepareActionBar(actionBarController: ToolbarDelegate) {
        // The parent's setup runs first, so the two settings below override whatever it chose for
        // these buttons.
        super.prepareActionBar(actionBarController)
        actionBarController.setSettingsButtonEnable(true)
        actionBarController.setBackButtonEnable(false)
    }
}
