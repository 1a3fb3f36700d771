/*
 * Builds a BaseRecyclerViewAdapter from a layout resource, a binding callback and an optional
 * view-creation callback.
 */
@file:JvmName("RecyclerViewUtilsKt")

package com.fenletor.android.mezzo.utils

import androidx.databinding.ViewDataBinding

import com.fenletor.android.mezzo.mvp.view.adapter.BaseRecyclerViewAdapter

/**
 * The binder receives nullable data; viewCreator defaults to null and is passed through unchanged.
 */
fun <T, B : ViewDataBinding> getAdapter(layoutResId: Int,
                                        binder: (binding: B, data: T?, vh: BaseRecyclerViewAdapter.ViewHolder<B>) -> Unit,
                                        viewCreator: ((viewHolder: BaseRecyclerViewAdapter.ViewHolder<B>) -> Unit)? = null): BaseRecyclerViewAdapter<T, B> {
    return BaseRecyclerViewAdapter<T, B>(layoutResId, binder, viewCreator)
}
