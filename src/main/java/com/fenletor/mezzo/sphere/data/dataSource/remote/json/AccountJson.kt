/*
 * Decodes one account's app_config object and yields an AccountEntity only for a recognised title
 * or code.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote.json

import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AccountJson(
    @SerialName("app_config") val appConfig: AppConfigEntity,
) {
    fun toModel(): AccountEntity? {
        return appConfig.takeIf {
            // Either match suffices: title "Mezzo" passes with any code; comparisons are exact and
            // case-sensitive.
            it.title in listOf("Mezzo", "Ness Central") ||
                    appConfig.code in listOf("mezzo", "ness_central", "ness_central_gen2")
        }?.let { AccountEntity(appConfig) }
    }
}
