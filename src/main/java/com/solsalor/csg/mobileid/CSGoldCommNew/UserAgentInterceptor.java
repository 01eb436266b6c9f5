/*
 * OkHttp interceptor that sets each request's User-Agent header to the session's value, replacing
 * any existing one, and sets the socket send buffer to 1024 bytes.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class UserAgentInterceptor implements Interceptor {
    UserAgentInterceptor(AuthSession session) {
        this.session = session;
    }
    final AuthSession session;

    /**
     * Intercepts requests and adds the current user agent.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Connection connection = chain.connection();
        // connection() is null for application interceptors, so the buffer size is set only when
        // this runs as a network interceptor.
        if (connection != null) {
            connection.socket().setSendBufferSize(1024);
        }
        Request request = chain.request().newBuilder()
                .header("User-Agent", session.userAgent)
                .build();

        return chain.proceed(request);
    }
}
