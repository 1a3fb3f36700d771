/*
 * Declares a private schema version constant, visible only within this file.
 */
@file:JvmName("ProgramCollectionsApiKt")

package com.dradetia.programoptions.factory

private const val SUPPORTED_SCHEMA_VERSION = 1
