// Replacement for HERE OkSse (see OkSse): one event stream over OkHttp's SSE package, reconnected
// when the listener asks for it.
package com.here.oksse;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * The listener's onComment and onRetryTime are never called here, unlike HERE OkSse, which reports
 * comment lines and asks before it takes a server's retry time; each reconnection waits the fixed
 * three seconds.
 */
class RealServerSentEvent implements ServerSentEvent {
    private static final long RETRY_TIME_MS = 3000;
    private static final ScheduledExecutorService RETRY_EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OkSse retry");
        thread.setDaemon(true);
        return thread;
    });

    private final OkHttpClient client;
    private final Listener listener;
    private Request request;
    private EventSource eventSource;
    private volatile boolean closed;

    RealServerSentEvent(OkHttpClient client, Request request, Listener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    synchronized void connect() {
        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onOpen(EventSource source, Response response) {
                if (!closed) listener.onOpen(RealServerSentEvent.this, response);
            }

            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                if (!closed) listener.onMessage(RealServerSentEvent.this, id, type, data);
            }

            @Override
            public void onClosed(EventSource source) {
                if (!closed) listener.onClosed(RealServerSentEvent.this);
            }

            @Override
            public void onFailure(EventSource source, Throwable throwable, Response response) {
                // A closed stream is not retried: it ends, as any stream that won't be retried.
                if (!closed && listener.onRetryError(RealServerSentEvent.this, throwable, response)) {
                    RETRY_EXECUTOR.schedule(RealServerSentEvent.this::retry, RETRY_TIME_MS, TimeUnit.MILLISECONDS);
                } else {
                    listener.onClosed(RealServerSentEvent.this);
                }
            }
        });
    }

    private void retry() {
        if (closed) return;
        Request next = listener.onPreRetry(this, request);
        if (next != null) request = next;
        connect();
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public synchronized void close() {
        closed = true;
        if (eventSource != null) eventSource.cancel();
    }
}
