/*
 * Pairs a display title with a language code, and is Serializable so Java serialization can carry
 * it.
 */
package com.fenletor.mezzo.wizard.dtos

import java.io.Serializable

data class Language(val title: String, val languageCode: String) : Serializable
