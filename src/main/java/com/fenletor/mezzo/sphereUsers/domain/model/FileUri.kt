/*
 * Gives a file URI string its own type, apart from AvatarUrl.
 */
package com.fenletor.mezzo.sphereUsers.domain.model

@JvmInline
value class FileUri(val uri: String)
