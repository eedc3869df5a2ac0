// Replacement for HERE OkSse's event stream type (see OkSse).
package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    Request request();

    void close();

    interface Listener {
        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** True asks for a new connection after the retry time; false ends the stream. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** The request for the next connection; null keeps the current one. */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
