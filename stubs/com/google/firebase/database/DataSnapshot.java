// Stand-in for Firebase Realtime Database: one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node == JSONObject.NULL ? null : node;
    }

    /** Walks a slash-separated path; a missing node gives a snapshot whose value is null. */
    public DataSnapshot child(String path) {
        Object at = node;
        String last = key;
        for (String part : path.split("/")) {
            at = at instanceof JSONObject ? ((JSONObject) at).opt(part) : null;
            last = part;
        }
        return new DataSnapshot(last, at);
    }

    /** The children in key order: integer keys first, by number, then the others by name. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        keys.sort((a, b) -> {
            Long x = asInteger(a), y = asInteger(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys) {
            children.add(child(k));
        }
        return children;
    }

    public Object getValue() {
        return node;
    }

    private static Long asInteger(String k) {
        try {
            return Long.valueOf(k);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
