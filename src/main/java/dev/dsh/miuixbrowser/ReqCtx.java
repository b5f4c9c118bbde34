/*
 * Carries one request's inputs to rule matching: NetIndex.find walks the dot suffixes of host and
 * scans url for lowercase alphanumeric tokens. url, host and pageHost must be non-null.
 */
package dev.dsh.miuixbrowser;

public final class ReqCtx {
    public final String url;
    public final String host;
    public final int hostStart;
    public final String pageHost;
    public final int type;
    public final boolean thirdParty;
    public static final int $stable = 0;

    public ReqCtx(String url, String host, int hostStart, String pageHost, int type, boolean thirdParty) {
        url.getClass();
        host.getClass();
        pageHost.getClass();

        this.url = url;
        this.host = host;
        this.hostStart = hostStart;
        this.pageHost = pageHost;
        this.type = type;
        this.thirdParty = thirdParty;
    }
}
