// Replacement for HERE OkSse (served by no registry reached here): the calls that the app makes, with
// the event stream itself handled by OkHttp's served SSE package.
package com.here.oksse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkSse {
    private final OkHttpClient client;

    public OkSse(OkHttpClient client) {
        this.client = client;
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent serverSentEvent = new RealServerSentEvent(client, request, listener);
        serverSentEvent.connect();
        return serverSentEvent;
    }
}
