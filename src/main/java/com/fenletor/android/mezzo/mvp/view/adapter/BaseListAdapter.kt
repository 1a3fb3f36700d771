/*
 * Follows the same create-then-bind flow as the plain binding adapter, but the rows come from
 * ListAdapter, which diffs each submitted list with the given DiffUtil callback on a background
 * thread and dispatches only the changed positions.
 */
package com.fenletor.android.mezzo.mvp.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The list is supplied through submitList, not the constructor, and the class is open for
 * subclasses.
 */
open class BaseListAdapter<Model, Binding : ViewBinding>(
    diffUtil: DiffUtil.ItemCallback<Model>,
    private val bindingProvider: (parent: ViewGroup) -> Binding,
    private val binder: (binding: Binding, item: Model) -> Unit,
    private val viewCreator: ((viewHolder: ViewHolder<Binding>) -> Unit)? = null
) : ListAdapter<Model, BaseListAdapter.ViewHolder<Binding>>(diffUtil) {

    class ViewHolder<Binding>(itemView: View, val binding: Binding) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Binding> {
        val binding = bindingProvider(parent)
        val view = binding.root
        val viewHolder = ViewHolder(view, binding)
        /**
         * Runs only when a holder is created, not on rebinds, so per-item data belongs in binder.
         */
        viewCreator?.invoke(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder<Binding>, position: Int) {
        getItem(position)?.let { binder(holder.binding, it) }
    }
}
