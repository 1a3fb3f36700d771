/*
 * Scene body whose conditions and actions are sent as plain string lists.
 */
package com.fenletor.android.mezzo.api.request.scene

class PutSceneRequest(
    val number: Int,
    val name: String,
    val conditions: List<String>,
    val actions: List<String>
)
