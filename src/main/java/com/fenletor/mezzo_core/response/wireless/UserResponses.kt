/*
 * Native answers for user calls, each with its result code: one updated user, which may be null,
 * or the list of users.
 */
package com.fenletor.mezzo_core.response.wireless

import com.fenletor.mezzo_core.model.UserData
import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse

class UpdateUserResponse(result: Int, val userData: UserData?) : BaseMezzoCoreResponse(result)

class UsersResponse(result: Int, val users: List<UserData>) : BaseMezzoCoreResponse(result)
