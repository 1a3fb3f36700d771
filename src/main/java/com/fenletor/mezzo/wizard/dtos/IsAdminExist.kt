/*
 * Wraps one Boolean in an inline value class, so the flag gets its own type.
 */
package com.fenletor.mezzo.wizard.dtos

@JvmInline
value class IsAdminExist(val isAdminOnSphereExist: Boolean)
