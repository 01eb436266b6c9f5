/*
 * Every method has a default that forwards along a chain, so a listener overrides whichever name
 * it uses and the outcome still reaches it.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

/**
 * Receives the outcome of a GoldAppRequest, on a background thread. GoldAppRequest calls only
 * handleResponse, handleResponseErrorCode and handleGenericError; each of them hands on to the
 * other names listeners use, so a listener overrides one name of each kind:
 * <ul>
 * <li>a reply (2xx, or 304 Not Modified): handleResponse, onResponse;</li>
 * <li>any other HTTP status: handleResponseErrorCode, onErrorCode, onStatusError, onError;</li>
 * <li>no usable reply (network failure, unreadable body): handleGenericError, handleException,
 * onFailure.</li>
 * </ul>
 */
public interface ResponseListener {

    default void handleResponse(CommResponse response) {
        onResponse(response);
    }

    /**
     * Each chain ends in an empty default, so an outcome whose names are all left alone is
     * dropped.
     */
    default void onResponse(CommResponse response) {
    }

    default void handleResponseErrorCode(int statusCode, String message) {
        onErrorCode(statusCode, message);
    }

    /**
     * Overriding a middle name cuts off the rest; an override of onErrorCode stops onStatusError
     * and onError unless it calls them.
     */
    default void onErrorCode(int statusCode, String message) {
        onStatusError(statusCode, message);
    }

    default void onStatusError(int statusCode, String message) {
        onError(statusCode, message);
    }

    default void onError(int statusCode, String message) {
    }

    default void handleGenericError(Throwable error) {
        handleException(error);
    }

    default void handleException(Throwable error) {
        onFailure(error);
    }

    default void onFailure(Throwable error) {
    }
}
