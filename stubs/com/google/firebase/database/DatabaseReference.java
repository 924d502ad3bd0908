// Stand-in for Firebase Realtime Database's DatabaseReference: a small client that reads
// <url>/<path>.json (a file: or http: URL) with java.net.URL, parses it with org.json, and hands
// the result or the failure to the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import snapshot.ChildrenNode;
import snapshot.IndexedNode;
import snapshot.LeafNode;
import snapshot.Node;

public class DatabaseReference {
    private static final ExecutorService reads = Executors.newSingleThreadExecutor();

    public final String url;

    public DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * Appends the path with no validation, while the library throws DatabaseException for paths
     * that contain '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(url + "/" + path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        reads.execute(() -> {
            try {
                Node node = toNode(new JSONTokener(read(url + ".json")).nextValue());
                DataSnapshot snapshot = new DataSnapshot(IndexedNode.from(node), this);
                main.post(() -> listener.onDataChange(snapshot));
            } catch (Exception e) {
                DatabaseError failure = new DatabaseError(e.toString());
                main.post(() -> listener.onCancelled(failure));
            }
        });
    }

    private static String read(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static Node toNode(Object json) throws Exception {
        TreeMap<String, Node> children = new TreeMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.put(key, toNode(object.get(key)));
            }
            return new ChildrenNode(children);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                children.put(String.valueOf(i), toNode(array.get(i)));
            }
            return new ChildrenNode(children);
        }
        if (json instanceof Integer) {
            return new LeafNode(((Integer) json).longValue());
        }
        if (json instanceof String || json instanceof Number || json instanceof Boolean) {
            return new LeafNode(json);
        }
        // A JSON null value (JSONObject.NULL) ends up here, so the read goes to onCancelled,
        // whereas the library hands a missing node to onDataChange as an empty snapshot.
        throw new org.json.JSONException("Not a database value: " + json);
    }
}
