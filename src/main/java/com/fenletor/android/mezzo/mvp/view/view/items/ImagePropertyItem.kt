package com.fenletor.android.mezzo.mvp.view.view.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.ViewGroup
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx

/**
 * Icon views are not created by default. A subclass calls initLeftIconView or initRightIconView
 * before any icon can show.
 */
abstract class ImagePropertyItem(context: Context, attrs: AttributeSet) : SimplePropertyItem(context, attrs) {

	protected var leftIconView: ImageView? = null

	protected var rightIconView: ImageView? = null

	/**
	 * Does nothing until initRightIconView has run.
	 */
	fun setRightIcon(resId: Int) {
		setIcon(rightIconView ?: return, resId)
	}

	fun setLeftIcon(resId: Int) {
		setIcon(leftIconView ?: return, resId)
	}

	protected open fun initLeftIconView() {
		leftIconView = ImageView(context).also {
			initImageView(it, leftView)
		}
	}

	protected open fun initRightIconView() {
		rightIconView = ImageView(context).also {
			initImageView(it, rightView)
			// This also replaces rightView's layout params: wrap content, vertically centred, with
			// a 12 dp end margin.
			rightView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				gravity = Gravity.CENTER_VERTICAL
				setMargins(0, 0, 12.dpToPx(), 0)
			}
		}
	}

	protected fun initImageView(icon: ImageView, parent: ViewGroup) {
		// Icons are square. The dimension is truncated to whole pixels.
		val size = resources.getDimension(R.dimen.simple_property_item_icon_size).toInt()
		icon.layoutParams = LinearLayout.LayoutParams(size, size)
		parent.addView(icon)
	}

	private fun setIcon(icon: ImageView, resId: Int) {
		icon.setImageResource(resId)
	}

}
