/*
 * Drawer-content fragment that shows the tab bar for its own tab while started and hides it on
 * stop, only when hosted by MainActivity.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.base

import androidx.fragment.app.FragmentActivity
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.view.TabBar

abstract class BaseTabFragment : BaseDrawerContentFragment {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Each subclass supplies the tab that onStart passes to showTabBar.
     */
    abstract fun getTab(): TabBar.HomeTab

    override fun onStart() {
        super.onStart()
        val activity: FragmentActivity = requireActivity()
        // Other host activities skip the tab bar without failing.
        if (activity is MainActivity) {
            activity.showTabBar(getTab())
        }
    }

    override fun onStop() {
        super.onStop()
        val activity: FragmentActivity = requireActivity()
        if (activity is MainActivity) {
            activity.hideTabBar()
        }
    }
}
