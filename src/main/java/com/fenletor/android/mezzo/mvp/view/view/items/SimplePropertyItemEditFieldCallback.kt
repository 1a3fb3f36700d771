package com.fenletor.android.mezzo.mvp.view.view.items

/**
 * Lets an owner receive every change made in a property item's edit field.
 */
interface SimplePropertyItemEditFieldCallback {

	/**
	 * Called when value has changed
	 */
	fun onTextChanged(text: String)
}
