/*
 * Keeps an OAuth 1.0a session with the server for the app's requests. The constructor builds a
 * User-Agent from the app tag, the Android release and the device ID, and builds one OkHttp client
 * that adds it to every request. The scribejava service is built lazily from the normalised server
 * URL, and setServerUrl drops it so the next use rebuilds it. A sign-in is fetchRequestToken, then
 * getAuthorizationUrl for the approval page, then fetchAccessToken with the verifier; requestToken
 * carries the state between these calls. The access token pair lives in the settings store, which
 * isAuthenticated, sign and setCredentials all read or write through the same two keys.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import android.os.Build;

import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.builder.api.DefaultApi10a;
import com.github.scribejava.core.httpclient.HttpClient;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuth1RequestToken;
import com.github.scribejava.core.model.OAuthAsyncRequestCallback;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.oauth.OAuth10aService;
import com.github.scribejava.httpclient.okhttp.OkHttpHttpClient;
import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseApplication;
import com.solsalor.csg.mobileid.CSGoldBase.CommonUtils;
import com.solsalor.csg.mobileid.CSGoldBase.PreferenceStore;
import com.solsalor.csg.mobileid.CSGoldCommNew.exceptions.SetupException;
import com.solsalor.csg.mobileid.R;

import okhttp3.OkHttpClient;

/**
 * The communicator: an OAuth 1.0a session with the institution's server. It holds the server
 * URL, the request token of a sign-in under way, and keeps the access token and its secret in the
 * settings (the store's primary and secondary values).
 */
public class AuthSession {

    /**
     * The consumer pair identifies the app to the server's OAuth endpoints and is given to every
     * service getService builds.
     */
    static final String CONSUMER_KEY = "goldapp";
    static final String CONSUMER_SECRET = "goldapp-secret";
    /**
     * AuthWebViewClient also matches loads against this prefix to catch the end of a sign-in.
     */
    static final String CALLBACK_URL = "goldapp://oauth";

    /**
     * The request token of the sign-in under way, set by TokenCallback.
     */
    OAuth1RequestToken requestToken;

    /**
     * Sent as the User-Agent of every request by UserAgentInterceptor.
     */
    String userAgent;

    private final CSGBaseApplication application;
    /**
     * Shared by every service this session builds, so the User-Agent interceptor stays in place
     * after a server URL change.
     */
    private final HttpClient httpClient;
    /**
     * Kept as given; getServerUrl normalises it on every read.
     */
    private String serverUrl;
    /**
     * Null means getService must build it again for the current URL.
     */
    private OAuth10aService service;

    /**
     * Fails with SetupException when the phone-state permission is missing or no device ID can be
     * had; the package's own SetupException is rewrapped with its message and cause, so callers
     * handle one type.
     */
    public AuthSession(CSGBaseApplication application, String baseUrl) throws CommunicatorErrors.SetupException {
        this.application = application;
        // The session identifies the phone, which needs the phone state (permission request 1).
        if (!application.hasPermissions(CSGBaseApplication.PHONE_STATE_REQUEST_CODE)) {
            throw new CommunicatorErrors.SetupException("The phone state permission is not granted", null);
        }
        String deviceId;
        try {
            deviceId = application.getSessionManager().getDeviceId();
        } catch (SetupException e) {
            throw new CommunicatorErrors.SetupException(e.getMessage(), e);
        }
        // For example, an app tag T, release 14 and device ID D give "T (Android 14; D)".
        userAgent = application.getAppTag() + " (Android " + Build.VERSION.RELEASE + "; " + deviceId + ")";
        // UserAgentInterceptor gets this session and reads userAgent, which is already set, so
        // every request carries it.
        httpClient = new OkHttpHttpClient(new OkHttpClient.Builder()
                .addNetworkInterceptor(new UserAgentInterceptor(this))
                .build());
        // Only stores the URL and leaves service null; nothing contacts the server here.
        setServerUrl(baseUrl);
    }

    /**
     * Synchronized with getService, so a service is never built from a URL that is being replaced;
     * the next getService builds one for the new URL.
     */
    public synchronized void setServerUrl(String url) {
        serverUrl = url;
        service = null;
    }

    /**
     * The server URL without a trailing "/", with "https://" added when it names no scheme. While
     * none is set, the application's base URL setting is used; "" when that is empty too.
     */
    public synchronized String getServerUrl() {
        // A null or blank stored URL falls back to the application's setting.
        String url = serverUrl == null || serverUrl.trim().isEmpty() ? application.getBaseUrl() : serverUrl;
        url = url == null ? "" : url.trim();
        // Every trailing slash goes, so a value ending in "//" loses both and paths joined with
        // "/" never double up.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        // Returning before the scheme step keeps "" as the no-server signal that fetchRequestToken
        // tests.
        if (url.isEmpty()) {
            return url;
        }
        if (!url.startsWith(CommonUtils.HTTP_PREFIX) && !url.startsWith(CommonUtils.HTTPS_PREFIX)) {
            url = CommonUtils.withProtocol(url, true);
        }
        return url;
    }

    private synchronized OAuth10aService getService() {
        // The endpoints are fixed when the service is built, which is why setServerUrl must null
        // it for a new URL to take effect.
        if (service == null) {
            service = new ServiceBuilder(CONSUMER_KEY)
                    .apiSecret(CONSUMER_SECRET)
                    .callback(CALLBACK_URL)
                    .httpClient(httpClient)
                    .build(new GoldAppApi(getServerUrl()));
        }
        return service;
    }

    /**
     * Starts a sign-in: asks the server for a request token. TokenCallback stores it and runs
     * onSuccess, or hands the error to onError.
     *
     * @throws SessionException when no server URL is set
     */
    public void fetchRequestToken(Runnable onSuccess, AuthErrorHandler onError) throws SessionException {
        if (getServerUrl().isEmpty()) {
            throw new SessionException(this);
        }
        // Cleared first, so getAuthorizationUrl returns null and fetchAccessToken refuses until
        // the new token arrives.
        requestToken = null;
        TokenCallback callback = new TokenCallback(this, onSuccess, onError);
        try {
            // Returns at once; TokenCallback runs later on the HTTP client's thread.
            getService().getRequestTokenAsync(callback);
        } catch (RuntimeException e) {
            // A URL OkHttp cannot use is rejected before anything is sent.
            callback.onThrowable(e);
        }
    }

    /**
     * The page where the user approves the request token; null while there is none.
     */
    public String getAuthorizationUrl() {
        // The field is read once, so the null test and the use see the same token.
        OAuth1RequestToken token = requestToken;
        return token == null ? null : getService().getAuthorizationUrl(token);
    }

    /**
     * Ends a sign-in: exchanges the request token and the verifier from the callback for the
     * access token, which is stored before onSuccess runs.
     */
    public void fetchAccessToken(String verifier, final Runnable onSuccess, final AuthErrorHandler onError) {
        // Built before the token check, so a missing sign-in reaches onError through the same path
        // as a failed exchange.
        OAuthAsyncRequestCallback<OAuth1AccessToken> callback = new OAuthAsyncRequestCallback<OAuth1AccessToken>() {
            @Override
            public void onCompleted(OAuth1AccessToken token) {
                // The pair is stored before requestToken is cleared and before onSuccess runs, so
                // the success handler already sees isAuthenticated true.
                setCredentials(token.getToken(), token.getTokenSecret());
                requestToken = null;
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                // setError comes before run so the handler can read the error; a null handler
                // drops it.
                if (onError != null) {
                    onError.setError(t);
                    onError.run();
                }
            }
        };
        OAuth1RequestToken token = requestToken;
        if (token == null) {
            // Reported at once on the calling thread through the callback, not thrown.
            callback.onThrowable(new CommunicatorErrors.StateException("No sign-in is under way"));
            return;
        }
        try {
            getService().getAccessTokenAsync(token, verifier, callback);
        } catch (RuntimeException e) {
            callback.onThrowable(e);
        }
    }

    /**
     * True while an access token and its secret are stored.
     */
    public boolean isAuthenticated() {
        PreferenceStore store = getStore();
        // Both halves must hold a value, so a token stored without its secret counts as signed
        // out.
        return hasValue(store.getPrimaryValue()) && hasValue(store.getSecondaryValue());
    }

    /**
     * Stores the access token and secret; null forgets them, which signs the patron out.
     */
    public void setCredentials(String token, String secret) {
        PreferenceStore store = getStore();
        // Either value null clears both, so the pair is never left half set.
        if (token == null || secret == null) {
            // Removed rather than reset, so the keys read as unset again.
            store.removeValue(store.getPrimaryKeyName());
            store.removeValue(store.getSecondaryKeyName());
        } else {
            store.setValue(store.getPrimaryKeyName(), token);
            store.setValue(store.getSecondaryKeyName(), secret);
        }
    }

    /**
     * Releases the authentication: the stored access token and any sign-in under way are
     * dropped, then action runs on the calling thread. No step here can fail, so onError is not
     * called.
     */
    public void runAuthenticated(CSGBaseApplication context, Runnable action, AuthErrorHandler onError) {
        // Credentials go first, so action already sees isAuthenticated false.
        setCredentials(null, null);
        requestToken = null;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Signs the request with the stored access token. Without one the request is left unsigned,
     * so the server does not take it as signed in.
     */
    void sign(OAuthRequest request) {
        // The stored pair is read on every call, so a change made by setCredentials applies to the
        // next request.
        if (isAuthenticated()) {
            PreferenceStore store = getStore();
            getService().signRequest(new OAuth1AccessToken(store.getPrimaryValue(), store.getSecondaryValue()), request);
        }
    }

    /**
     * Sends the request on OkHttp's threads; callback gets the converted reply there.
     */
    void execute(OAuthRequest request, OAuthAsyncRequestCallback<CommResponse> callback,
                 OAuthRequest.ResponseConverter<CommResponse> converter) {
        getService().execute(request, callback, converter);
    }

    private PreferenceStore getStore() {
        // The session manager serves as the settings store; when it is null the unchecked
        // StateException reaches callers of isAuthenticated, setCredentials and sign.
        PreferenceStore store = application.getSessionManager();
        if (store == null) {
            throw new CommunicatorErrors.StateException("The settings are not loaded yet");
        }
        return store;
    }

    private boolean hasValue(String value) {
        // Besides null and empty, a stored value equal to the app's R.string.none text counts as
        // unset.
        return value != null && !value.isEmpty() && !value.equals(application.getString(R.string.none));
    }

    /**
     * The OAuth 1.0a endpoints of the server.
     */
    private static class GoldAppApi extends DefaultApi10a {
        /**
         * All three endpoints are this base followed by a fixed path, so they always point at the
         * URL the service was built for.
         */
        private final String baseUrl;

        GoldAppApi(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public String getRequestTokenEndpoint() {
            return baseUrl + "/common/goldapp/oauth/request_token.php";
        }

        @Override
        public String getAccessTokenEndpoint() {
            return baseUrl + "/common/goldapp/oauth/access_token.php";
        }

        @Override
        protected String getAuthorizationBaseUrl() {
            return baseUrl + "/common/goldapp/oauth/authorize.php";
        }
    }
}
