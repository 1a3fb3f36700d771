/*
 * Fills one error list row from an Error item, putting its localized description text and code
 * into errorText.
 */
package com.fenletor.mezzo.programOptions.adapter

import androidx.recyclerview.widget.RecyclerView
import com.fenletor.mezzo.programOptions.R
import com.fenletor.mezzo.programOptions.data.Error
import com.fenletor.mezzo.programOptions.databinding.ErrorListItemBinding

class MezzoErrorViewHolder(
    private val binding: ErrorListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: Error) {
        with(binding) {
            val desc = root.context.getString(R.string.code_desc)
            // Swaps each literal "#%d" in the description for the code and then appends the code
            // label and code, so code 7 with "Fault #%d" shows "Fault 7 (<label> 7)".
            errorText.text = "${root.context.getString(item.description).replace("#%d",
                item.code.toString()
            )} (${desc} ${item.code})"
        }
    }
}
