/*
 * Adapts a plain list to a RecyclerView through caller-supplied ViewBinding: bindingProvider
 * inflates a row for each new holder, the optional viewCreator runs once on that holder, for
 * example to attach listeners, and binder fills the binding from items at each position.
 */
package com.fenletor.android.mezzo.mvp.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseBindingAdapter<Model, Binding : ViewBinding>(
    var items: List<Model> = listOf(),
    private val bindingProvider: (parent: ViewGroup) -> Binding,
    private val binder: (binding: Binding, item: Model) -> Unit,
    private val viewCreator: ((viewHolder: ViewHolder<Binding>) -> Unit)? = null
) : RecyclerView.Adapter<BaseBindingAdapter.ViewHolder<Binding>>() {

    class ViewHolder<Binding>(itemView: View, val binding: Binding) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Binding> {
        val binding = bindingProvider(parent)
        val viewHolder = ViewHolder(binding.root, binding)
        viewCreator?.invoke(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder<Binding>, position: Int) {
        // A null element is skipped, so the recycled row keeps whatever content it showed before.
        items[position]?.let { binder(holder.binding, it) }
    }

    override fun getItemCount() = items.size
}
