package com.fenletor.android

import androidx.fragment.app.FragmentActivity
import com.fenletor.android.manager.ICroketDialogView

internal interface ICroketContext {
    /**
     * This method starts handling Lifecycle events in order to catch screenshots.
     */
    fun FragmentActivity.connectToCroket(dialog: ICroketDialogView,
                                         category: IIssueUICategoryIdentifiable)
}
