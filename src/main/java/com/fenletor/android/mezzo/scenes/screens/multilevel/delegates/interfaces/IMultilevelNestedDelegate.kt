/*
 * Joins input-dialog support with Parcelable, so implementations can travel in a Bundle.
 */
package com.fenletor.android.mezzo.scenes.screens.multilevel.delegates.interfaces

import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.screens.multilevel.interfaces.HasInputDialog

interface IMultilevelNestedDelegate :
    HasInputDialog,
    Parcelable
