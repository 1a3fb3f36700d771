/*
 * Shows hubs as radio rows and keeps one checked. Each bound holder is recorded in viewHolders.
 * Tapping a row unchecks every other recorded holder, checks its own and stores its position in
 * selectedPosition, which later binds use to restore the check. selectHub reads the choice back
 * from the recorded holders' radio state, not from selectedPosition.
 */
package com.fenletor.android.mezzo.mvp.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.dialogFragment.dto.HubInfo

class SelectMezzoAdapter(
    private val mezzoList: List<HubInfo>
) : RecyclerView.Adapter<SelectMezzoAdapter.ViewHolder>() {

    /**
     * Added to on every bind, so a recycled holder can appear more than once; the uncheck loop and
     * selectHub give the same result with repeats.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    /**
     * Stays NO_POSITION until the first tap, so no row starts checked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextField: MaterialTextView = itemView.findViewById(R.id.name)
        val roleTextField: MaterialTextView = itemView.findViewById(R.id.role)

        val radioButton: MaterialRadioButton = itemView.findViewById(R.id.radioButton)
        val frame: ConstraintLayout = itemView.findViewById(R.id.frame)
        val hubImage: AppCompatImageView = itemView.findViewById(R.id.hub_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_mezzo_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mezzoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewHolders.add(holder)
        // A recycled holder must be reset here, or a check from its previous position would carry
        // over.
        holder.radioButton.isChecked = position == selectedPosition
        holder.nameTextField.text = mezzoList[position].name
        holder.roleTextField.text = "${mezzoList[position].userRole} - ${mezzoList[position].ssid}"
        val iconRes = when (mezzoList[position].isActivated) {
            true -> R.drawable.ic_n_central_device_activated
            false -> R.drawable.ic_n_central_device_not_activated
        }
        holder.hubImage.apply {
            val icon = AppCompatResources.getDrawable(
                context,
                iconRes
            )
            setImageDrawable(icon)
        }

        holder.frame.setOnClickListener {
            viewHolders.filter {
                it != holder
            }.forEach {
                it.radioButton.isChecked = false
            }
            holder.radioButton.isChecked = true
            // The position is read at tap time, because the position passed to the bind can be
            // stale after the list changes.
            selectedPosition = holder.bindingAdapterPosition
        }
    }

    fun selectHub(callback: (selectedHub: HubInfo) -> Unit) {
        viewHolders.firstOrNull {
            // Holders no longer bound report NO_POSITION and would fail the list lookup, so they
            // are skipped; the callback is not called when nothing is checked.
            it.radioButton.isChecked && it.bindingAdapterPosition != RecyclerView.NO_POSITION
        }?.let {
            callback(mezzoList[it.bindingAdapterPosition])
        }
    }
}
