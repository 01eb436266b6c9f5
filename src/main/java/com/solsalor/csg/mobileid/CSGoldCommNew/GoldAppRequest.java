/*
 * Builds, signs and sends one request through the host's AuthSession. Callers add parameters and
 * headers, then call send or one of its aliases. buildRequest joins the path to the server URL and
 * signs only URLs under that base, ReplyConverter turns the open HTTP response into a CommResponse
 * subtype, and ReplyCallback routes it to the listener by status. Failures raised while building
 * or sending are moved to a daemon thread, so the listener is never called on the sender's own
 * stack.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import android.webkit.WebView;

import com.github.scribejava.core.model.OAuthAsyncRequestCallback;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;
import com.solsalor.csg.mobileid.CSGoldBase.PermissionHost;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One request to the institution's server, signed with the session's access token. Parameters go
 * in the query string of a GET and in the form body of a POST. The reply reaches the listener on
 * a background thread: a JSON object as JsonCommResponse, a file as FileResponse, a 304 as a plain
 * CommResponse, any other status through handleResponseErrorCode, and a failure through
 * handleGenericError.
 */
public class GoldAppRequest {

    /**
     * Delivers failures found before sending on a thread of their own, like every other reply.
     */
    private static final Executor FAILURE_EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GoldAppRequest failure");
            // A daemon thread, so a pending failure report never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    private final PermissionHost host;
    private final String path;
    private final Verb verb;
    private final boolean relative;
    /**
     * Name and value pairs in order, so one name may be sent more than once.
     */
    private final List<String[]> parameters = new ArrayList<>();
    /**
     * Insertion-ordered; a repeated name keeps the last value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    /**
     * @param host     the activity, service or application that sends; it gives the session
     * @param path     a path under the server base URL, or a full URL when relative is false
     * @param verb     GET or POST
     * @param relative whether path is relative to the server base URL
     */
    public GoldAppRequest(PermissionHost host, String path, Verb verb, boolean relative) {
        this.host = host;
        this.path = path;
        this.verb = verb;
        this.relative = relative;
    }

    /**
     * A null value is sent as an empty one.
     */
    public void addParameter(String name, String value) {
        parameters.add(new String[]{name, value == null ? "" : value});
    }

    /**
     * Alias of addParameter.
     */
    public void addParam(String name, String value) {
        addParameter(name, value);
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Sends the request; the reply goes to listener on a background thread.
     */
    public void send(final ResponseListener listener) {
        // Looked up on every send, so a session the host has replaced is used by the next send.
        final AuthSession session = host.getCommunicator();
        OAuthRequest request;
        try {
            if (session == null) {
                // Thrown into the catch below, so a missing session reaches handleGenericError
                // like any other failure.
                throw new CommunicatorErrors.StateException("No session with the server");
            }
            request = buildRequest(session);
            session.execute(request, new ReplyCallback(listener), new ReplyConverter());
        } catch (final RuntimeException e) {
            // The single thread reports failures one at a time, in the order they occurred.
            FAILURE_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    listener.handleGenericError(e);
                }
            });
        }
    }

    public void execute(ResponseListener listener) {
        send(listener);
    }

    public void sendRequest(ResponseListener listener) {
        send(listener);
    }

    /**
     * Sends at once; the listener is not stored for later.
     */
    public void setResponseListener(ResponseListener listener) {
        send(listener);
    }

    /**
     * Loads the request into a WebView, signed when it goes to the server. Call it on the UI
     * thread.
     */
    public void loadInto(WebView webView) {
        AuthSession session = host.getCommunicator();
        if (session == null) {
            // Without a session nothing is loaded and no error is reported.
            return;
        }
        OAuthRequest request = buildRequest(session);
        // Headers from addHeader, and any added by sign, go with the load.
        webView.loadUrl(request.getCompleteUrl(), request.getHeaders());
    }

    public void loadIntoWebView(WebView webView) {
        loadInto(webView);
    }

    private OAuthRequest buildRequest(AuthSession session) {
        // Normalised base with no trailing slash; for a base B, the URL B/a is signed below, but
        // one that only begins with the same text, such as Bx/a, is not.
        String base = session.getServerUrl();
        String url;
        if (relative) {
            // A leading slash is added when missing; with base "" and path "x" this gives "/x",
            // which is not signed because the base is empty.
            url = base + (path.startsWith("/") ? path : "/" + path);
        } else {
            // The full URL is used as given and is signed only if it still lies under the base.
            url = path;
        }
        OAuthRequest request = new OAuthRequest(verb, url);
        for (String[] parameter : parameters) {
            request.addParameter(parameter[0], parameter[1]);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        // Only requests to the server carry the access token, never an outside page.
        if (!base.isEmpty() && (url.equals(base) || url.startsWith(base + "/") || url.startsWith(base + "?"))) {
            session.sign(request);
        }
        return request;
    }

    /**
     * Turns the HTTP reply into a CommResponse while its body is still open.
     */
    private class ReplyConverter implements OAuthRequest.ResponseConverter<CommResponse> {
        /**
         * Every path closes the response in finally, so the body must be fully read inside.
         */
        @Override
        public CommResponse convert(Response response) throws IOException {
            try {
                int code = response.getCode();
                Map<String, String> replyHeaders = response.getHeaders();
                CommResponse status = new CommResponse(code, response.getMessage(), replyHeaders);
                // Any non-2xx code, 304 included, returns a bare CommResponse without reading the
                // body; ReplyCallback decides from the code.
                if (code < 200 || code >= 300) {
                    return status;
                }
                byte[] body = readAll(response.getStream());
                String type = status.getHeader("Content-Type");
                // Lower-cased, so "Application/JSON" still counts as JSON.
                type = type == null ? "" : type.toLowerCase();
                // A missing Content-Type, text/ types and json types are parsed as JSON; anything
                // else, such as image/jpeg, becomes a FileResponse.
                if (!type.isEmpty() && !type.startsWith("text/") && !type.contains("json")) {
                    return new FileResponse(code, response.getMessage(), replyHeaders, body);
                }
                // Decoded as UTF-8 whatever charset the header names.
                String text = new String(body, StandardCharsets.UTF_8);
                try {
                    // Only a JSON object is accepted; a top-level array also fails to parse and
                    // lands in the catch.
                    return new JsonCommResponse(code, response.getMessage(), replyHeaders, new JSONObject(text));
                } catch (JSONException e) {
                    if (type.startsWith("text/html")) {
                        // A web page where the server answers JSON: a network sign-in page
                        // (captive portal) stands in the way.
                        host.showBrowserPrompt();
                    }
                    // Wrapped in IOException, the type convert declares.
                    throw new IOException("Unreadable reply: " + e.getMessage(), e);
                }
            } finally {
                response.close();
            }
        }
    }

    /**
     * A null stream gives an empty array rather than null.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return out.toByteArray();
    }

    /**
     * Hands the converted reply to the listener.
     */
    private class ReplyCallback implements OAuthAsyncRequestCallback<CommResponse> {
        private final ResponseListener listener;

        ReplyCallback(ResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCompleted(CommResponse response) {
            int code = response.getStatusCode();
            // A 304 counts as a reply and reaches handleResponse as the bare CommResponse from the
            // converter.
            if ((code >= 200 && code < 300) || code == 304) {
                listener.handleResponse(response);
            } else {
                if (code == 401) {
                    // The server does not take the patron as signed in.
                    host.showSettingsPrompt();
                }
                // A 401 still reaches handleResponseErrorCode after the prompt.
                listener.handleResponseErrorCode(code, response.getMessage());
            }
        }

        @Override
        public void onThrowable(Throwable t) {
            listener.handleGenericError(t);
        }
    }
}
