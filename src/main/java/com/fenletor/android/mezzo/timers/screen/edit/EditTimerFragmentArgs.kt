/*
 * Carries the one required navigation argument, timerNumber, and writes it to or reads it from a
 * Bundle or a SavedStateHandle under the key "timerNumber". Both read paths throw
 * IllegalArgumentException when the key is absent. The fragment obtains an instance through
 * navArgs.
 */
package com.fenletor.android.mezzo.timers.screen.edit

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditTimerFragmentArgs(
    val timerNumber: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("timerNumber", this.timerNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("timerNumber", this.timerNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTimerFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(EditTimerFragmentArgs::class.java.classLoader)
            val __timerNumber : Int
            if (bundle.containsKey("timerNumber")) {
                __timerNumber = bundle.getInt("timerNumber")
            } else {
                throw IllegalArgumentException("Required argument \"timerNumber\" is missing and does not have an android:defaultValue")
            }
            return EditTimerFragmentArgs(__timerNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditTimerFragmentArgs {
            val __timerNumber : Int?
            if (savedStateHandle.contains("timerNumber")) {
                __timerNumber = savedStateHandle["timerNumber"]
                // The key can be present but hold null, and an Int argument rejects that case.
                if (__timerNumber == null) {
                    throw IllegalArgumentException("Argument \"timerNumber\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timerNumber\" is missing and does not have an android:defaultValue")
            }
            return EditTimerFragmentArgs(__timerNumber)
        }
    }
}
