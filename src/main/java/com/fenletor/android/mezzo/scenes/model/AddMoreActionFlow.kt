/*
 * Stateless parcelable singleton subtype of ActionFlow, so all uses share one instance.
 */
package com.fenletor.android.mezzo.scenes.model

import kotlinx.parcelize.Parcelize

@Parcelize
object AddMoreActionFlow: ActionFlow()
