// Stand-in for the IM SDK's exception (com.hyphenate.exceptions), which no registry serves in a version that runs here.
package com.hyphenate.exceptions;

/** An IM call that the service refused: the message carries the error code, the description its text. */
public class HyphenateException extends Exception {
    private final int errorCode;
    private final String description;

    public HyphenateException(int errorCode, String description) {
        super("error " + errorCode + ": " + description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
