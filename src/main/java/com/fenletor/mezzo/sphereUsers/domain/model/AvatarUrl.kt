/*
 * Gives an avatar URL string its own type, usually stored unboxed.
 */
package com.fenletor.mezzo.sphereUsers.domain.model

@JvmInline
value class AvatarUrl(val url: String)
