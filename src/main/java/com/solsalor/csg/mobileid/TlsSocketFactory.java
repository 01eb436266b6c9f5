/*
 * SSLSocketFactory wrapper around a TLS SSLContext initialised with null key managers, trust
 * managers and random source, so the platform defaults apply. Each createSocket overload delegates
 * to the inner factory and then passes the new socket to enableTls before returning it. enableTls
 * keeps only protocols whose names do not start with "SSL" and enables the factory's default
 * cipher suites. The cipher-suite getters forward unchanged.
 */
package com.solsalor.csg.mobileid;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private SSLContext sslContext;
    private static final String passcode = "13034563";
    private SSLSocketFactory socketFactory;

    public TlsSocketFactory() {
        // If getInstance or init throws, the exception is only printed and socketFactory stays
        // null, so every later method call throws NullPointerException.
        try {
            this.sslContext = SSLContext.getInstance("TLS");
            this.sslContext.init(null, null, null);
            this.socketFactory = this.sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps an existing connected socket; autoClose decides whether
        // closing the SSL socket also closes s.
        SSLSocket ss = (SSLSocket) this.socketFactory.createSocket(s, host, port, autoClose);
        enableTls(ss);
        return ss;
    }

    private void enableTls(SSLSocket ss) {
        List<String> protocols = new ArrayList<String>();
        // Example: supported {SSLv3, TLSv1, TLSv1.2} leaves {TLSv1, TLSv1.2}; SSLv2Hello also
        // starts with "SSL" and is dropped.
        for (String protocol : ss.getSupportedProtocols()) {
            if (!protocol.startsWith("SSL")) {
                protocols.add(protocol);
            }
        }
        ss.setEnabledProtocols(protocols.toArray(new String[0]));
        // The default suites replace whatever the socket had enabled, so suites that are supported
        // but not default stay off.
        ss.setEnabledCipherSuites(this.socketFactory.getDefaultCipherSuites());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.socketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.socketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        SSLSocket ss = (SSLSocket) this.socketFactory.createSocket(host, port);
        enableTls(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        SSLSocket ss = (SSLSocket) this.socketFactory.createSocket(address, port);
        enableTls(ss);
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocket ss = (SSLSocket) this.socketFactory.createSocket(host, port, localAddress, localPort);
        enableTls(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localaddress, int localport) throws IOException {
        SSLSocket ss = (SSLSocket) this.socketFactory.createSocket(address, port, localaddress, localport);
        enableTls(ss);
        return ss;
    }
}
