/*
 * Shows a long toast for a string resource id on the main thread.
 */
package com.fenletor.android.mezzo.utils

import android.widget.Toast
import com.fenletor.android.mezzo.appContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToastHelper: IToastHelper {
    override fun showLongToast(message: Int) {
        // Launching on the main dispatcher lets callers on background threads show the toast.
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
        }
    }
}
