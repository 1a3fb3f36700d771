/*
 * Lets the list diff treat models with the same scene number as one item, redrawing it only when
 * the models are not equal.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.automation

import androidx.recyclerview.widget.DiffUtil

class SceneDiffUtils : DiffUtil.ItemCallback<SceneModel>() {
    override fun areItemsTheSame(oldItem: SceneModel, newItem: SceneModel) =
        oldItem.number == newItem.number

    override fun areContentsTheSame(oldItem: SceneModel, newItem: SceneModel) =
        oldItem == newItem

}
