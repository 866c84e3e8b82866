/*
 * Singleton holding the last Config packet NetManager received, and each new one replaces it.
 * Readers get 0 or null until the first one arrives.
 */
package com.synenor.mainLib.network;

import Protoco.Account;

public class GlobalConfig {
    private static final GlobalConfig instance = new GlobalConfig();
    private Account.Config config;

    public static GlobalConfig GetInstance() {
        return instance;
    }

    /**
     * Package-private, so only the network package can replace the config.
     */
    void setConfig(Account.Config config) {
        this.config = config;
    }

    public int getSVipDiamondReward() {
        return config == null ? 0 : config.getSVipDiamondReward();
    }

    public Account.GooglePlayConfigList getGooglePlayConfigs() {
        return config == null ? null : config.getGooglePlayConfigs();
    }
}
