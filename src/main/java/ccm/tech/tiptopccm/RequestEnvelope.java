/*
 * Builds the JSON envelopes that are posted to the remote server. A signed envelope puts
 * request64, signature and keyRef at the top level. A plain envelope nests method, path, body and
 * headers under request. Both stamp the shared static id and version.
 */
package ccm.tech.tiptopccm;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestEnvelope {

    public static final String ID_KEY = "id";
    public static final String VERSION_KEY = "version";
    public static final String REQUEST_KEY = "request";
    public static final String METHOD_KEY = "method";
    public static final String PATH_KEY = "path";
    public static final String BODY_KEY = "body";
    public static final String HEADERS_KEY = "headers";
    public static final String REQUEST64_KEY = "request64";
    public static final String SIGNATURE_KEY = "signature";
    public static final String KEY_REF_KEY = "keyRef";

    /**
     * These fields are static and mutable, so assigning them changes every envelope built
     * afterwards in the process. Nothing here increments the id.
     */
    public static int _id = 201;

    public static int _version = 1;

    public static JSONObject buildSignedEnvelope(
            String request64,
            String signature,
            String keyRef
    ) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put(ID_KEY, _id);
            envelope.put(VERSION_KEY, _version);
            envelope.put(REQUEST64_KEY, request64);
            envelope.put(SIGNATURE_KEY, signature);
            envelope.put(KEY_REF_KEY, keyRef);
            return envelope;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject buildRequestEnvelope(
            String method,
            String path,
            String body,
            JSONObject headers
    ) {
        JSONObject envelope = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            request.put(METHOD_KEY, method);
            request.put(PATH_KEY, path);
            // With org.json, putting null removes the key, so a null body or headers is simply
            // absent from the request object.
            request.put(BODY_KEY, body);
            request.put(HEADERS_KEY, headers);

            envelope.put(ID_KEY, _id);
            envelope.put(VERSION_KEY, _version);
            envelope.put(REQUEST_KEY, request);
            return envelope;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
