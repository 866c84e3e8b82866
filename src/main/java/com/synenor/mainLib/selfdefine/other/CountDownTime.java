/*
 * Lazily created single 10 second timer with no per-tick work. When it finishes and NetManager
 * reports no connection, it calls NetManager.start and restarts itself. So the connection is
 * retried every 10 seconds until connected, and then the timer stops rescheduling.
 */
package com.synenor.mainLib.selfdefine.other;

import android.os.CountDownTimer;

import com.synenor.mainLib.network.NetManager;

public class CountDownTime extends CountDownTimer {
    private static final long CONNECT_TIME = 10000;
    private static CountDownTime instance;

    private CountDownTime() {
        // The interval equals the total, so at most one tick would fall before onFinish, and
        // onTick ignores it.
        super(CONNECT_TIME, CONNECT_TIME);
    }

    public static CountDownTime getInstance() {
        if (instance == null) instance = new CountDownTime();
        return instance;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!NetManager.getInstance().isServerConnected()) {
            NetManager.getInstance().start();
            start();
        }
    }
}
