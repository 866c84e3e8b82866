/*
 * Keeps one TCP connection to the server. start opens a fresh socket on a new thread. That thread
 * connects with a 5 second timeout, sends the app's version code, then reads length-delimited
 * packets until the stream ends or fails. onPacket hands each packet to GlobalConfig or posts an
 * event on the default EventBus. Outgoing packets go through a single-thread executor, so writes
 * run one at a time in call order. The volatile connected flag is shared by the reader thread, the
 * sender and callers such as CountDownTime.
 */
package com.synenor.mainLib.network;

import Protoco.Account;

import android.content.Context;

import com.synenor.mainLib.R;
import com.synenor.mainLib.eventbus.LoginResultEvent;
import com.synenor.mainLib.eventbus.ServerConnectedEvent;
import com.synenor.mainLib.initial.InitialApplication;
import com.synenor.mainLib.network.event.PayWithGoogleEvent;
import com.synenor.mainLib.network.event.UpdateCheckEvent;
import com.synenor.mainLib.utils.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/** Length-delimited Account.Packets over TCP to the settings server_host and server_port. */
public class NetManager {
    private static final NetManager instance = new NetManager();
    /**
     * One thread means two delimited packets are never written into the stream at the same time.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile boolean connected;

    public static NetManager getInstance() {
        return instance;
    }

    public boolean isServerConnected() {
        return connected;
    }

    /** Connects anew, dropping a connection that is still being tried. */
    public void start() {
        // Closing the old socket makes its blocked connect or read throw, so the old thread ends;
        // it then sees a newer socket and leaves the flag alone.
        close(socket);
        Socket s = new Socket();
        socket = s;
        // Connecting runs off the caller's thread because connect blocks for up to 5000 ms.
        new Thread(() -> run(s)).start();
    }

    private void close(Socket s) {
        connected = false;
        try {
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }

    private void run(Socket s) {
        Context context = InitialApplication.getContext();
        try {
            s.connect(new InetSocketAddress(context.getString(R.string.server_host),
                    context.getResources().getInteger(R.integer.server_port)), 5000);
            // The flag is raised only after connect succeeds, so sends queued earlier were already
            // dropped at the check in send.
            connected = true;
            send(Account.Packet.newBuilder().setVersionCode(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode));
            Account.Packet packet;
            // parseDelimitedFrom returns null when the server closes the stream cleanly, which
            // ends the loop; a reset instead throws into the catch.
            while ((packet = Account.Packet.parseDelimitedFrom(s.getInputStream())) != null) {
                onPacket(packet);
            }
        } catch (Exception e) {
            LogUtil.log(true, "server connection: " + e);
        }
        // Only the thread whose socket is still current closes it: if start ran twice, the first
        // thread finds socket pointing at the second and skips this.
        if (socket == s) close(s);
    }

    private void onPacket(Account.Packet packet) {
        // Fields are checked in a fixed order, so a packet holding both a config and another field
        // only updates the config.
        short retCode = (short) packet.getRetCode();
        EventBus bus = EventBus.getDefault();
        if (packet.hasConfig()) {
            GlobalConfig.GetInstance().setConfig(packet.getConfig());
        } else if (packet.hasUpdateUrl()) {
            bus.post(new UpdateCheckEvent(retCode, packet.getUpdateUrl()));
            // ServerConnectedEvent follows the UpdateCheckEvent only when the return code is 1.
            if (retCode == 1) bus.post(new ServerConnectedEvent());
        } else if (packet.hasLoginRsp()) {
            bus.post(new LoginResultEvent(retCode, packet.getLoginRsp()));
        } else if (packet.hasPayWithGoogle()) {
            // Sticky, so a subscriber that registers later still gets the result until
            // PayWithGoogleEvent.abort removes it.
            bus.postSticky(new PayWithGoogleEvent(retCode));
        }
    }

    private void send(Account.Packet.Builder packet) {
        // The socket is read when the send is queued, not when the queued task runs.
        Socket s = socket;
        sender.execute(() -> {
            try {
                // A packet sent while disconnected is logged and dropped, never retried.
                if (!connected) throw new IOException("not connected");
                packet.build().writeDelimitedTo(s.getOutputStream());
            } catch (IOException e) {
                LogUtil.log(true, "send failed: " + e);
            }
        });
    }

    public void loginWithEmail(String email, String password, String uuid, String deviceName) {
        send(Account.Packet.newBuilder().setLoginReq(Account.LoginReq.newBuilder().setEmail(email)
                .setPassword(password).setUuid(uuid).setDeviceName(deviceName)));
    }

    public void setOneSignalUserId(String userId) {
        send(Account.Packet.newBuilder().setPushId(userId));
    }

    public void payWithGoogle(String info, String signature) {
        send(Account.Packet.newBuilder().setPayWithGoogle(
                Account.PayWithGoogle.newBuilder().setInfo(info).setSignature(signature)));
    }
}
