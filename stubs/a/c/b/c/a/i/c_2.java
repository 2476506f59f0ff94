// Stand-in for Play Core's SplitInstallSessionState: status, error code and byte counts of an install.
package a.c.b.c.a.i;

public final class c_2 {
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public c_2(int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    /** bytesDownloaded. */
    public long c() {
        return bytesDownloaded;
    }

    /** errorCode. */
    public int g() {
        return errorCode;
    }

    /** status: 2 downloading, 4 installing, 5 installed, 6 failed. */
    public int l() {
        return status;
    }

    /** totalBytesToDownload. */
    public long m() {
        return totalBytesToDownload;
    }
}
