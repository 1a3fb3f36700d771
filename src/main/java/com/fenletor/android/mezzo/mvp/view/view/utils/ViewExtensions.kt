/*
 * Changes a compound button's checked state with its listener detached, then installs the given
 * listener in place of any earlier one.
 */
package com.fenletor.android.mezzo.mvp.view.view.utils

import android.widget.CompoundButton

fun CompoundButton.setCheckWithoutTriggerListener(
    isChecked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener
) {
    this.setOnCheckedChangeListener(null)
    this.isChecked = isChecked
    this.setOnCheckedChangeListener(listener)
}
