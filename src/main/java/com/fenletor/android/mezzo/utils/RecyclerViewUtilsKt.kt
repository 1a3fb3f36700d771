@file:JvmName("RecyclerViewUtilsKt")

package com.fenletor.android.mezzo.utils

import androidx.databinding.ViewDataBinding

import com.fenletor.android.mezzo.mvp.view.adapter.BaseRecyclerViewAdapter

/**
 * Builds a BaseRecyclerViewAdapter with inferred types. The binder receives each item with its
 * view holder, whose binding holds the row's views.
 */
fun <T, B : ViewDataBinding> getAdapter(layoutResId: Int,
                                        binder: (data: T, vh: BaseRecyclerViewAdapter.ViewHolder<B>) -> Unit,
                                        viewCreator: ((viewHolder: BaseRecyclerViewAdapter.ViewHolder<B>) -> Unit)? = null): BaseRecyclerViewAdapter<T, B> {
    return BaseRecyclerViewAdapter<T, B>(layoutResId, binder, viewCreator)
}
