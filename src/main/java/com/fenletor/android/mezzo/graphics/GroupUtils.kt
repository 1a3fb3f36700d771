package com.fenletor.android.mezzo.graphics

import android.view.View
import androidx.constraintlayout.widget.Group

/** A constraint-layout group is no view of its own: these apply to each view it references. */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedViews().forEach { it.setOnClickListener(listener) }
}

fun Group.setAllEnabled(enabled: Boolean) {
    referencedViews().forEach { it.isEnabled = enabled }
}

private fun Group.referencedViews(): List<View> {
    val root = parent as? View ?: return emptyList()
    return referencedIds.map { id -> root.findViewById<View>(id) }.filterNotNull()
}
