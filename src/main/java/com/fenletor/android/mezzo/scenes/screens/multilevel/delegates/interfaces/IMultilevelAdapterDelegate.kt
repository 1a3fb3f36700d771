/*
 * Contract for a delegate behind a tabbed pager: it holds the entered value and comparison
 * direction, and maps pages to data and tab titles.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData

interface IMultilevelAdapterDelegate {

    var value: Double

    var isGreater: Boolean

    fun getData(currentItem: Int): MezzoMultilevelData

    fun getTabStringResource(position: Int): Int

    fun getAdapter(activity: FragmentActivity): FragmentStateAdapter
}
