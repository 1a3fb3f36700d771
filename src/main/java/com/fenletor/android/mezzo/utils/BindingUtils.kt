package com.fenletor.android.mezzo.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The data binding of an inflated data-binding layout's root view. */
fun getBinding(view: View): ViewDataBinding? = DataBindingUtil.bind(view)
