/*
 * Enumerates the four kinds of database change passed to DBActionWrapper callbacks.
 */
package com.fenletor.android.mezzo.api.events.processors.util;

public enum DBAction {
    ADD,
    DELETE,
    UPDATE,
    REPLACE

}
