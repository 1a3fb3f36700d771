/*
 * Marks a named scene entity that can also be written to parcels.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcelable

interface NamedSceneEntity : Named, Parcelable
