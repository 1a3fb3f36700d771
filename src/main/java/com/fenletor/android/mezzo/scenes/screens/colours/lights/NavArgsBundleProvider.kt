/*
 * Supplies a fragment's arguments Bundle as a function, reading them at each invoke rather than at
 * construction, and throws IllegalStateException when they are null.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.lights

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
