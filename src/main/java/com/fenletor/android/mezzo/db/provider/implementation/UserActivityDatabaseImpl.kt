/*
 * Reads the user activity log through cupboard, highest ids first.
 */
package com.fenletor.android.mezzo.db.provider.implementation

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.provider.abstraction.UserActivityDatabase
import com.fenletor.android.mezzo.model.UserActivity

class UserActivityDatabaseImpl : UserActivityDatabase {

    /**
     * The LIMIT is carried inside the orderBy text, so at most 500 rows come back, highest _id
     * first; every read of all runs a new query.
     */
    override val all: List<UserActivity>
        get() = cupboard
            .query(MezzoContentProvider.CONTENT_URI_USER_ACTIVITY, UserActivity::class.java)
            .orderBy("_id DESC LIMIT 500")
            .list()

}
