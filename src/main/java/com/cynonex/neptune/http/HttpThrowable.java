package com.cynonex.neptune.http;

/**
 * Carries an integer code next to the message; code is -1 unless set by a constructor or
 * setCode.
 */
public final class HttpThrowable extends Throwable {
    public int code = -1;

  public HttpThrowable() {
  }

    public HttpThrowable(int code, String message) {
        super(message);

        this.code = code;
    }

    public HttpThrowable( String message) {
        super(message);

    }

    public HttpThrowable(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }
}
