/*
 * Ktor client for the cloud's user endpoints. Reads decode JSON bodies and map them into domain
 * models. Writes send their fields as URL query parameters rather than a JSON body. Most calls go
 * under the sphere users path. Deleting a user and changing a role go to the unit users path, with
 * the sphere user id added as a parameter.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote

import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.ChangeAvatarResponseJson
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.ChangePasswordResponseJson
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.GetPinCodeResponseJson
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.SphereUsersListJson
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.UnitUserResponseJson
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.UpdateUserResponseJson
import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.WhoAmIJson
import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import com.fenletor.mezzo.sphereUsers.domain.model.UserType.Companion.convertToSphereFormat
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.encodedPath

/**
 * Base path for user profile, password, pin and avatar calls, keyed by the sphere user id.
 */
private const val SPHERE_USERS_PATH = "/api/v4/sphere_users"
/**
 * Base path keyed by the unit user id, used for removal and role changes.
 */
private const val UNIT_USERS_PATH = "/api/v4/users"

internal class UsersApiImpl(private val client: HttpClient) : UsersApi {

    /**
     * Every user is mapped with toUserModel, which marks none as current.
     */
    override suspend fun getAll(): List<UserModel> =
        client.get { url { encodedPath = SPHERE_USERS_PATH } }
            .body<SphereUsersListJson>().sphereUsers.map { it.toUserModel() }

    /**
     * The who_am_i body wraps the single user under its own key, so it is decoded with a different
     * class than the list.
     */
    override suspend fun getCurrent(): UserModel =
        client.get { url { encodedPath = "$SPHERE_USERS_PATH/who_am_i" } }
            .body<WhoAmIJson>().sphereUser.toUserModel()

    override suspend fun getUserPin(sphereUserId: Int): String =
        client.get { url { encodedPath = "$SPHERE_USERS_PATH/$sphereUserId/pin" } }
            .body<GetPinCodeResponseJson>().pin

    /**
     * Ktor's parameter skips a null value, so a null field is left out of the query rather than
     * sent as an empty string.
     */
    override suspend fun update(user: UserModel) {
        client.put {
            url {
                encodedPath = "$SPHERE_USERS_PATH/${user.sphereUserId}"
                parameter("preferred_name", user.preferredName)
                parameter("first_name", user.firstName)
                parameter("middle_name", user.middleName)
                parameter("last_name", user.lastName)
                parameter("email", user.email)
                parameter("phone_number", user.phoneNumber)
            }
        }.body<UpdateUserResponseJson>()
    }

    override suspend fun changePassword(userId: Int, oldPassword: String?, newPassword: String) {
        client.post {
            url {
                encodedPath = "$SPHERE_USERS_PATH/$userId/change_password"
                // The old password is sent only when given; a null leaves the old_password
                // parameter out entirely.
                oldPassword?.let { parameter("old_password", it) }
                parameter("password", newPassword)
            }
        }.body<ChangePasswordResponseJson>()
    }

    /**
     * The image goes as a multipart form part named avatar, with fileName in its
     * Content-Disposition, and the reply is mapped to the new AvatarUrl.
     */
    override suspend fun changeAvatar(userId: Int, file: ByteArray, fileName: String): AvatarUrl =
        client.submitFormWithBinaryData(
            url = "$SPHERE_USERS_PATH/$userId/avatar",
            formData = formData {
                append("avatar", file, Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                })
            }
        ).body<ChangeAvatarResponseJson>().toAvatarUrl()

    /**
     * The path takes the unit user id; userId goes as the sphere_user_id query parameter. The
     * response body is not read.
     */
    override suspend fun delete(userId: Int, unitUserId: Int) {
        client.delete {
            url {
                encodedPath = "$UNIT_USERS_PATH/$unitUserId"
                parameter("sphere_user_id", userId)
            }
        }
    }

    /**
     * The new pin goes as a query parameter, and the response body is not read.
     */
    override suspend fun changeUserPin(sphereUserId: Int, newPin: String) {
        client.put {
            url {
                encodedPath = "$SPHERE_USERS_PATH/$sphereUserId/pin"
                parameter("pin", newPin)
            }
        }
    }

    /**
     * The role is sent in the form convertToSphereFormat produces, not as the enum name.
     */
    override suspend fun changeRole(unitUserId: Int, userType: UserType, sphereUserId: Int) {
        client.put {
            url {
                encodedPath = "$UNIT_USERS_PATH/$unitUserId"
                parameter("role", userType.convertToSphereFormat())
                parameter("sphere_user_id", sphereUserId)
            }
        }.body<UnitUserResponseJson>()
    }
}
