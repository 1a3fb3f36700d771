/*
 * Maps a web action row (mezzo_id, scene number, action number, type, user numbers and text) to
 * the Cupboard content provider, with companion helpers that read and delete rows at the
 * web-action URI. getAll takes the mezzo_id as an argument. The scene-based helpers instead take
 * it from the hub returned by HubManager.requireHub(), so they only touch rows whose mezzo_id
 * matches that hub's id.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.scenes.element.action.data.WebActionFullType
import com.fenletor.android.mezzo.utils.HubManager

import nl.qbusict.cupboard.annotation.Column

class WebAction : DbModel<WebAction> {
    @field:Column("mezzo_id")
    var mezzoId: Int
    @field:Column("scene_number")
    var sceneNumber: Int
    @field:Column("number")
    var number: Int
    @field:Column("type")
    var type: WebActionFullType
    @field:Column("user_numbers")
    var userNumbers: List<Int>
    @field:Column("text")
    var text: String

    companion object {
        private val uri = MezzoContentProvider.CONTENT_URI_WEB_ACTION

        fun getAll(mezzoId: Int): List<WebAction> {
            return cupboard.query(uri, WebAction::class.java).withSelection(
                    "mezzo_id = ?", "$mezzoId").list()
        }

        /**
         * Filters on both the current hub id and the scene number; for hub id 3 and scene 5, the
         * selection arguments are "3" and "5".
         */
        fun getAllBySceneNumber(sceneNumber: Int): List<WebAction> {
            return cupboard.query(uri, WebAction::class.java).withSelection(
                    "mezzo_id = ? AND scene_number = ?", "${HubManager.requireHub().id}", "$sceneNumber")
                    .list()
        }

        /**
         * Deletes every action of one scene for the current hub, using the same selection as
         * getAllBySceneNumber.
         */
        fun deleteBySceneNumber(sceneNumber: Int) {
            cupboard.delete(uri, "mezzo_id = ? AND scene_number = ?", "${HubManager.requireHub().id}", "$sceneNumber")
        }
    }

    /**
     * Zero ids, the EMAIL type, an empty list and empty text give Cupboard an instance to fill
     * from a row.
     */
    @Deprecated("For Cupboard framework only")
    constructor() : this(0, 0, 0, WebActionFullType.EMAIL, emptyList(), "")

    /**
     * Assigns each column field directly from its argument; the list is stored by reference, not
     * copied.
     */
    constructor(mezzoId: Int, sceneNumber: Int, number: Int, type: WebActionFullType, userNumbers: List<Int>, text: String) {
        this.mezzoId = mezzoId
        this.sceneNumber = sceneNumber
        this.number = number
        this.type = type
        this.userNumbers = userNumbers
        this.text = text
    }

    override fun getTableUri(): Uri = uri
    override fun getEntityClass(): Class<WebAction> = WebAction::class.java
}
