/*
 * Shows a dialog whose body is a four-column grid of icons from IconsChooserAdapter. Item taps go
 * straight to the caller's listener, and the negative button dismisses the dialog. initView runs
 * first, so the grid is fully configured before initByBuilder receives it.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.widget.AdapterView
import android.widget.GridView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.view.adapter.IconsChooserAdapter
import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialog

class SelectIconDialog(
        private val ctx: Context,
        private val onClickListener: AdapterView.OnItemClickListener
):MezzoDialog(ctx){

    private val numColumns = 4
    private val gridView = GridView(ctx)

    init{
        initView()
        initByBuilder(Builder(ctx)
                .setTitle(R.string.settings_add_device_change_icon)
                .setView(gridView)
                .setNegativeButton {_, _->
                    dismiss()
                }
        )
    }

    private fun initView(){
        gridView.numColumns = numColumns
        gridView.adapter = IconsChooserAdapter(ctx)
        gridView.onItemClickListener = onClickListener
    }

}
