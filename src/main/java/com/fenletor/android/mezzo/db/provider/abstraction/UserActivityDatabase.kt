/*
 * Exposes the stored user activity records as one list.
 */
package com.fenletor.android.mezzo.db.provider.abstraction

import com.fenletor.android.mezzo.model.UserActivity

interface UserActivityDatabase {

    val all: List<UserActivity>

}
