/*
 * Logs every non-loopback address of every network interface, IPv4 and IPv6 alike. A
 * SocketException while listing is logged and ends the scan, and the method returns nothing.
 */
package com.synenor.mainLib.utils.ipanalyze;

import com.synenor.mainLib.utils.LogUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IPAnalyzeUtil {
    public void analyzeIP() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) LogUtil.log(true, "device IP: " + address.getHostAddress());
                }
            }
        } catch (SocketException e) {
            LogUtil.log(true, e.toString());
        }
    }
}
