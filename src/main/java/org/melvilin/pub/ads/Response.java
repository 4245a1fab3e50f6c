/*
 * Subclasses inherit the private error field and read it only through getError.
 */
package org.melvilin.pub.ads;

/**
 * Base of the ads API answers. The server sets error when the call failed; it is null otherwise.
 */
public class Response {

    private String error;

    public String getError() {
        return error;
    }
}
