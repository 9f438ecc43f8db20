package com.fenmezo.couchbase;

import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryEnumerator;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.SavedRevision;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import obfuscated.CallbackDispatcher;
import obfuscated.CouchBaseLiteManager;
import obfuscated.PocLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the web UI's database requests on the PTX database CouchBaseLiteManager opens. The
 * Couchbase Lite REST listener is not part of the build, so the UI's requests come either as
 * CBLitePlugin actions (answered through the ICBLitePlugin handlers) or as "cblRequest" messages
 * of PTXMgmtPlugin (answered through CallbackDispatcher). A request names a method and a path
 * relative to the database, in the REST form the listener served:
 * {"id":..., "method":"GET|PUT|POST|DELETE", "path":"docId" | "_all_docs" | "", "body":{...}}.
 * The answer is [id, status, body] with HTTP-like status codes (200, 201, 400, 404, 409, 500, 503).
 */
public class CBLPlugin {

    public static final String TAG = "CBLPlugin";
    public static CBLPlugin instance = null;

    /** Set by initialize, cleared by resetCBLLocalServer; requests are refused while it is false. */
    public boolean started = false;

    /**
     * Created lazily on first use; the lock makes concurrent first callers share one instance.
     */
    public static synchronized CBLPlugin getInstance() {
        if (instance == null) {
            instance = new CBLPlugin();
        }
        return instance;
    }

    public synchronized void initialize() {
        PocLogger.log(TAG, "initialize() started " + started);
        started = true;
    }

    /** Restarts the request handling: requests in flight finish, later ones see a fresh start. */
    public void resetCBLLocalServer() {
        PocLogger.log(TAG, "resetCBLLocalServer()");
        // Clearing and setting started are separate locked steps; a request that arrives between
        // them is answered 503 "not started".
        synchronized (this) {
            started = false;
        }
        initialize();
    }

    /**
     * CBLitePlugin actions: "request" takes the request object as its first argument and answers
     * the body through handleSuccessCallback or the error through handleFailure; "getURL" answers
     * the database name the request paths are relative to. Unknown actions return false.
     */
    public boolean execute(String action, JSONArray args, ICBLitePlugin plugin) {
        PocLogger.log(TAG, "execute() action " + action);
        if ("getURL".equals(action)) {
            Database database = CouchBaseLiteManager.ptxDatabase;
            if (database == null) {
                plugin.handleFailure("database not open");
            } else {
                plugin.handleSuccessCallback(database.getName());
            }
            return true;
        }
        if ("request".equals(action)) {
            // A missing or non-object first argument becomes a null request, which is answered
            // 400.
            JSONArray answer = handleRequest(args.optJSONObject(0));
            int status = answer.optInt(1);
            // Only 2xx codes (200, 201) count as success. 400, 404, 409, 500 and 503 go to
            // handleFailure with the error object as JSON text.
            if (status >= 200 && status < 300) {
                plugin.handleSuccessCallback(String.valueOf(answer.opt(2)));
            } else {
                plugin.handleFailure(String.valueOf(answer.opt(2)));
            }
            return true;
        }
        return false;
    }

    /** A "cblRequest" of PTXMgmtPlugin (on its worker thread): the answer goes to the UI. */
    public void takeActionOnWSMessage(JSONObject message) {
        CallbackDispatcher.getInstance().dispatch(handleRequest(message));
    }

    public JSONArray handleRequest(JSONObject request) {
        JSONArray answer = new JSONArray();
        // There is no request to take an id from, so the answer's id is JSON null.
        if (request == null) {
            answer.put(JSONObject.NULL);
            answer.put(400);
            answer.put(error("bad_request", "no request"));
            return answer;
        }
        // The id always comes first so the caller can match the answer, whatever the outcome.
        answer.put(request.opt("id"));
        // The database is read once, so the whole request uses the same instance.
        Database database = CouchBaseLiteManager.ptxDatabase;
        if (!started || database == null) {
            answer.put(503);
            answer.put(error("unavailable", started ? "database not open" : "not started"));
            return answer;
        }
        // The method defaults to GET and is upper-cased, so "put" is handled like "PUT".
        String method = request.optString("method", "GET").toUpperCase();
        String path = request.optString("path", "");
        // All leading slashes are dropped: "/doc1" and "//doc1" both address "doc1".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        try {
            // The database-info and _all_docs paths answer for any method, DELETE included.
            if (path.isEmpty()) {
                JSONObject info = new JSONObject();
                info.put("db_name", database.getName());
                info.put("doc_count", database.getDocumentCount());
                info.put("update_seq", database.getLastSequenceNumber());
                answer.put(200);
                answer.put(info);
            } else if (path.equals("_all_docs")) {
                answer.put(200);
                // include_docs is read from the request object, not from its body.
                answer.put(allDocs(database, request.optBoolean("include_docs", false)));
            } else if (method.equals("GET")) {
                Document document = database.getExistingDocument(path);
                // A deleted document is answered 404, the same as a missing one.
                if (document == null || document.isDeleted()) {
                    answer.put(404);
                    answer.put(error("not_found", "missing"));
                } else {
                    answer.put(200);
                    answer.put(new JSONObject(document.getProperties()));
                }
            } else if (method.equals("PUT") || method.equals("POST")) {
                JSONObject body = request.optJSONObject("body");
                if (body == null) {
                    answer.put(400);
                    answer.put(error("bad_request", "no body"));
                    return answer;
                }
                // getDocument also yields a document for an id that doesn't exist yet, so PUT or
                // POST on a new id creates it.
                Document document = database.getDocument(path);
                Object rev = body.opt("_rev");
                // A body without _rev is accepted only for a new or deleted document. Updating a
                // live one without _rev answers 409.
                if (rev == null && document.getCurrentRevisionId() != null && !document.isDeleted()) {
                    answer.put(409);
                    answer.put(error("conflict", "Document update conflict."));
                    return answer;
                }
                // A _rev that doesn't match the current revision makes this throw; that is mapped
                // to 409 below.
                SavedRevision saved = document.putProperties(toMap(body));
                JSONObject result = new JSONObject();
                result.put("ok", true);
                result.put("id", document.getId());
                result.put("rev", saved.getId());
                answer.put(201);
                answer.put(result);
            } else if (method.equals("DELETE")) {
                Document document = database.getExistingDocument(path);
                if (document == null) {
                    answer.put(404);
                    answer.put(error("not_found", "missing"));
                } else {
                    document.delete();
                    JSONObject result = new JSONObject();
                    result.put("ok", true);
                    result.put("id", path);
                    answer.put(200);
                    answer.put(result);
                }
            } else {
                answer.put(400);
                answer.put(error("bad_request", "method " + method));
            }
        } catch (com.couchbase.lite.CouchbaseLiteException e) {
            PocLogger.log(TAG, "handleRequest " + method + " " + path + " failed: " + e.getMessage());
            // Only a 409 status is kept. Any other Couchbase status, such as 404, is answered 500.
            int code = e.getCBLStatus() != null ? e.getCBLStatus().getCode() : 500;
            answer.put(code == 409 ? 409 : 500);
            answer.put(error(code == 409 ? "conflict" : "error", e.getMessage()));
        } catch (JSONException e) {
            answer.put(500);
            answer.put(error("error", e.getMessage()));
        }
        return answer;
    }

    public JSONObject allDocs(Database database, boolean includeDocs) throws com.couchbase.lite.CouchbaseLiteException, JSONException {
        Query query = database.createAllDocumentsQuery();
        QueryEnumerator rows = query.run();
        JSONArray list = new JSONArray();
        while (rows.hasNext()) {
            QueryRow row = rows.next();
            JSONObject entry = new JSONObject();
            entry.put("id", row.getDocumentId());
            entry.put("key", row.getDocumentId());
            JSONObject value = new JSONObject();
            value.put("rev", row.getDocumentRevisionId());
            entry.put("value", value);
            // A row whose document or properties are missing is listed without "doc".
            if (includeDocs && row.getDocument() != null && row.getDocument().getProperties() != null) {
                entry.put("doc", new JSONObject(row.getDocument().getProperties()));
            }
            list.put(entry);
        }
        JSONObject result = new JSONObject();
        // total_rows is the number of rows returned.
        result.put("total_rows", list.length());
        result.put("rows", list);
        return result;
    }

    public static JSONObject error(String error, String reason) {
        JSONObject object = new JSONObject();
        try {
            object.put("error", error);
            object.put("reason", reason);
        } catch (JSONException e) {
            PocLogger.log(TAG, "error json " + e.getMessage());
        }
        return object;
    }

    /**
     * Converts recursively, so Couchbase gets plain maps and lists instead of org.json objects.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toPlain(object.get(key)));
        }
        return map;
    }

    public static Object toPlain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            java.util.List<Object> list = new java.util.ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, so it is stored as a JSON null.
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
