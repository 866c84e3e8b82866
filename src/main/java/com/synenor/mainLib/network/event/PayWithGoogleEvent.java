package com.synenor.mainLib.network.event;

import org.greenrobot.eventbus.EventBus;

public class PayWithGoogleEvent {
    private final short retCode;

    public PayWithGoogleEvent(short retCode) {
        this.retCode = retCode;
    }

    public short getRetCode() {
        return retCode;
    }

    /** Consumes the event, so that nothing handles it again. */
    public void abort() {
        EventBus.getDefault().removeStickyEvent(this);
    }
}
