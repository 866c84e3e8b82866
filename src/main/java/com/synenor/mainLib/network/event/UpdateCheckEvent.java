/*
 * Immutable bus event holding the update check's return code and URL, posted by NetManager for
 * each update packet.
 */
package com.synenor.mainLib.network.event;

public class UpdateCheckEvent {
    private final short retCode;
    private final String url;

    public UpdateCheckEvent(short retCode, String url) {
        this.retCode = retCode;
        this.url = url;
    }

    public short getRetCode() {
        return retCode;
    }

    public String getUrl() {
        return url;
    }
}
