/*
 * Adapts the remote-HSM server base type to a plain URL transport. It wraps requests into JSON
 * envelopes and posts them through an internal BaseUrlServer built for the same URL. The port goes
 * only to the superclass, and both getURL overrides return null, so the two public senders pass
 * the stored URL explicitly.
 */
package ccm.tech.tiptopccm;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.RLHSMServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import org.json.JSONObject;

public class CardRemoteServer extends RLHSMServer {

    private final BaseUrlServer _server;
    private final String _url;

    CardRemoteServer(String url, Context context, int port) {
        super(0, context, port);
        _server = BaseUrlServer.create(url, context);
        _url = url;
    }

    public JSONObject sendSignedRequest(
            String request64,
            String signature,
            String keyRef) throws NetworkException {
        // This is 120 seconds in milliseconds. It serves both as Volley's socket timeout and as
        // the bound on the blocking wait for the reply.
        int iTimeOut = 1000 * 120 /*sec*/;

        JSONObject envelope = RequestEnvelope.buildSignedEnvelope(request64, signature, keyRef);

        return networkExchange(envelope, iTimeOut, _url);
    }

    public JSONObject sendRequest(String method, String path, String body, JSONObject headers) throws Exception {
        int iTimeOut = 1000 * 120 /*sec*/;

        JSONObject envelope = RequestEnvelope.buildRequestEnvelope(method, path, body, headers);

        return networkExchange(envelope, iTimeOut, _url);
    }

    //region Server overrides
    @Override
    protected String getURL() {
        return null;
    }

    @Override
    protected String getURL(int port) {
        return null;
    }

    /**
     * Both exchange overrides forward to the wrapped server, whose two-argument form targets the
     * URL given to the constructor.
     */
    @Override
    protected JSONObject networkExchange(JSONObject sendMsg, int timeout) throws NetworkException {
        return _server.networkExchange(sendMsg, timeout);
    }

    @Override
    protected JSONObject networkExchange(JSONObject sendMsg, int timeout, String urlOrDNS) throws NetworkException {
        return _server.networkExchange(sendMsg, timeout, urlOrDNS);
    }
    //endregion
}
