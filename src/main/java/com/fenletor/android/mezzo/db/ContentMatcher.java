/*
 * Maps content URIs under one authority to registered entries that carry a table name and a class.
 * make registers a path twice, once bare and once with a trailing numeric id segment, each under
 * its own code, while makeSpecUri registers only the bare path. match resolves an incoming Uri to
 * the entry for its code, and the entry's isIdCase tells whether the id form was matched. Paths
 * must be registered before matching, since the matcher knows only what has been added.
 */
package com.fenletor.android.mezzo.db;

import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class ContentMatcher {
    private UriMatcher matcher;
    private SparseArray<UriEntity> entityMap;
    /**
     * Holds the codes registered for the path-plus-id form; UriEntity.isIdCase reads it.
     */
    private Set<Integer> idCodeSet;
    private String authority;
    /**
     * Next code to hand out. Codes start at 0 and rise by one per entry, so they never equal
     * NO_MATCH or the -1 sentinel.
     */
    private int lastId = 0;

    public ContentMatcher(String authority) {
        this.authority = authority;
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        entityMap = new SparseArray<>();
        idCodeSet = new HashSet<>();
    }

    public Uri make(String uri, String table, Class clazz) {
        final Uri tUri = buildUri(uri);
        UriEntity main = new UriEntity(tUri, table, clazz, generateId());
        entityMap.put(main.code, main);
        UriEntity negative = new UriEntity(tUri, table, clazz, generateId());
        entityMap.put(negative.code, negative);
        addToMatcher(uri, main.code, negative.code);
        return tUri;
    }

    public Uri makeSpecUri(String uri) {
        final Uri tUri = buildUri(uri);
        UriEntity entity = new UriEntity(tUri, null, null, generateId());
        entityMap.put(entity.code, entity);
        // -1 tells addToMatcher to skip the id form, so no items/# path and no entry in the id
        // set.
        addToMatcher(uri, entity.code,-1);
        return tUri;
    }

    private void addToMatcher(String uri, int plainCode, int negativeCode) {
        matcher.addURI(authority, uri, plainCode);
        // Only non-negative codes are real, so this test separates a genuine id-form code from the
        // -1 sentinel.
        if (negativeCode >= 0) {
            matcher.addURI(authority, uri + "/#", negativeCode);
            idCodeSet.add(negativeCode);
        }
    }


    public class UriEntity {

        public UriEntity(Uri uri, String table, Class clazz, int code) {
            this.uri = uri;
            this.code = code;
            this.table = table;
            this.aClass = clazz;
        }

        public Uri uri;
        public String table;
        public int code;
        public Class aClass;

        boolean isIdCase() {
            return idCodeSet.contains(code);
        }
    }


    public UriEntity match(Uri uri) {
        int code = matcher.match(uri);
        // UriMatcher returns NO_MATCH, which is -1, for unregistered URIs, so any negative code
        // means the URI is unknown.
        if (code < 0) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return entityMap.get(code);
    }

    private Uri buildUri(String uri) {
        return Uri.parse("content://" + authority + "/" + uri);
    }

    private int generateId() {
        return lastId++;
    }
}
