// Stands in for the app's servers: the answer of one endpoint of the backend stand-in.
package com.renmedor.standin;

import okhttp3.mockwebserver.MockResponse;

/** Answers one request; {@link Reply} builds the usual replies. An exception becomes HTTP 500. */
@FunctionalInterface
public interface Handler {
    MockResponse handle(Req r) throws Exception;
}
