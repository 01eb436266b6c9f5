package com.google.android.gms.nearby.connection;

/**
 * A payload that a client sends to an endpoint and a callback receives (PayloadFile and
 * PayloadStream are its file and stream forms). The package names it only as a type.
 */
public final class Payload {
}
