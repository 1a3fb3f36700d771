/*
 * Base fragment that logs a debug line with the concrete subclass's simple name each time the
 * fragment starts (shown) and stops (left).
 */
package com.fenletor.mezzo.sharedAndroidUI.view

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import co.touchlab.kermit.Logger

abstract class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onStart() {
        super.onStart()
        Logger.d("[displayed] -> ${this.javaClass.kotlin.simpleName}")
    }

    override fun onStop() {
        super.onStop()
        Logger.d("[leaved] -> ${this.javaClass.kotlin.simpleName}")
    }
}
