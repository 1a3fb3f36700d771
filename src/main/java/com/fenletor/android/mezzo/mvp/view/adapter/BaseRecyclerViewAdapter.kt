/*
 * Binds rows inflated through DataBindingUtil from a single layout resource, so every row shares
 * one layout and binding type B. Callers set items directly, binder receives the binding, the item
 * and the holder, and viewCreator runs once per created holder.
 */
package com.fenletor.android.mezzo.mvp.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseRecyclerViewAdapter<T, B : ViewBinding>(
    private @LayoutRes val layoutResId: Int,
    private val binder: (binding: B, item: T, holder: ViewHolder<B>) -> Unit,
    private val viewCreator: ((viewHolder: ViewHolder<B>) -> Unit)? = null
) : RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder<B>>() {

    /**
     * Null counts as empty, so getItemCount reports 0; assigning it sends no change notification
     * by itself.
     */
    var items: List<T>? = null

    class ViewHolder<B>(itemView: View, val binding: B) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(
        holder: BaseRecyclerViewAdapter.ViewHolder<B>,
        position: Int
    ) {
        /**
         * The holder is passed so binder can read its position or itemView.
         */
        items?.get(position)?.let { binder(holder.binding, it, holder) }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<B> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        ) as B
        val viewHolder = ViewHolder(binding.root, binding)
        viewCreator?.invoke(viewHolder)
        return viewHolder
    }
}
