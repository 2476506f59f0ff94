// Stand-in for Play Core's SplitInstallException: a failed split install request and its error code b.
package com.google.android.play.core.splitinstall;

public class SplitInstallException extends RuntimeException {
    public final int b;

    public SplitInstallException(int errorCode) {
        super("Split Install Error: " + errorCode);
        b = errorCode;
    }
}
