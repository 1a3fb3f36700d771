/*
 * Wraps one Boolean as a distinct inline type, so it can't be confused with other flags.
 */
package com.fenletor.mezzo.wizard.dtos

@JvmInline
value class IsWizardProvisioned(val isProvisioned: Boolean)
