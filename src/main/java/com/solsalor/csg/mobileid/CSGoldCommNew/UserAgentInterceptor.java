package com.solsalor.csg.mobileid.CSGoldCommNew;

import c.j1;
import c.p1;
import c.w;
import c.w0;
import c.x0;

import java.io.IOException;

class UserAgentInterceptor implements x0 {
    UserAgentInterceptor(AuthSession session) {
        this.session = session;
    }
    final AuthSession session;

    /**
     * Intercepts requests and adds the current user agent.
     */
    @Override
    public p1 a(w0 chain) throws IOException {
        w connection = chain.e();
        if (connection != null) {
            // The 1024 size is set before the request is sent, and only when the chain exposes a
            // connection.
            connection.d().setSendBufferSize(1024);
        }
        // The User-Agent is read from the session on every request, so changes to it apply to
        // later calls.
        j1 request = chain.d().f()
                .b("User-Agent", session.userAgent.toString())
                .a();

        // Results are unused; only the calls themselves remain.
        request.toString();
        request.c().toString();

        return chain.a(request);
    }
}
