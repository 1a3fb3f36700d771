/*
 * Compares two id collections and sorts each id under one of three marks. The marks are collected
 * in an IdMappingResult, which keeps both a per-id lookup and one list per mark.
 */
package com.fenletor.android.mezzo.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ProcessingHelper {

    public static final int MARK_ADD = 1;
    public static final int MARK_DELETE = 2;
    public static final int MARK_UPDATE = 3;

    /**
     * Ids from oldIds that newIds also holds are marked UPDATE, and the rest of oldIds are marked
     * ADD. When deletingEnabled is set, ids found only in newIds are marked DELETE. Example: old
     * {1,2} and new {2,3} with true give 1 ADD, 2 UPDATE, 3 DELETE; with false, 3 is left out. A
     * null deletingEnabled throws NullPointerException on unboxing.
     */
    public static <T> IdMappingResult<T> mapIds(Collection<T> oldIds, Collection<T> newIds, Boolean deletingEnabled) {
        IdMappingResult<T> mapping = new IdMappingResult<>();

        for (T oId : oldIds) {
            if (newIds.contains(oId)) {
                mapping.add(oId, MARK_UPDATE);
            } else {
                mapping.add(oId, MARK_ADD);
            }
        }

        if (deletingEnabled) {
            for (T nId : newIds) {
                if (!oldIds.contains(nId)) {
                    mapping.add(nId, MARK_DELETE);
                }
            }
        }

        return mapping;
    }

    public static class IdMappingResult<T> {
        private HashMap<T, Integer> idsMap;
        private ArrayList<T> toUpdate;
        private ArrayList<T> toAdd;
        private ArrayList<T> toDelete;

        public IdMappingResult() {
            idsMap = new HashMap<>();
            toUpdate = new ArrayList<>();
            toAdd = new ArrayList<>();
            toDelete = new ArrayList<>();
        }

        /**
         * The map keeps only the latest mark for an id, while the lists append, so adding the same
         * id twice leaves it in a list twice. A mark other than the three constants goes into the
         * map only.
         */
        public void add(T id, int mark) {
            idsMap.put(id, mark);
            switch (mark) {
                case MARK_ADD:
                    toAdd.add(id);
                    break;
                case MARK_DELETE:
                    toDelete.add(id);
                    break;
                case MARK_UPDATE:
                    toUpdate.add(id);
                    break;
            }
        }

        /**
         * Returns null for an id that was never added.
         */
        public Integer getMarkFor(T id) {
            return idsMap.get(id);
        }

        /**
         * The getters hand out the internal lists, so changes made by callers show up in this
         * result.
         */
        public ArrayList<T> getToAdd() {
            return toAdd;
        }

        public ArrayList<T> getToUpdate() {
            return toUpdate;
        }

        public ArrayList<T> getToDelete() {
            return toDelete;
        }
    }
}
