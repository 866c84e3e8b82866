package server;

import Protoco.Account;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the app's server (not to be had): on loopback it answers NetManager's version
 * check, logins and purchase checks, sends the SVIP config and keeps push ids.
 */
public class AppServer {
    public final Map<String, String> pushIds = new ConcurrentHashMap<>();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final Properties settings;
    private final ServerSocket serverSocket;

    public AppServer(Properties settings) throws IOException {
        this.settings = settings;
        serverSocket = new ServerSocket(Integer.parseInt(settings.getProperty("port")), 50,
                InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = serverSocket.accept();
                    clients.add(client);
                    new Thread(() -> serve(client)).start();
                }
            } catch (IOException closed) {
            }
        }).start();
    }

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        settings.load(new FileReader(args[0]));
        new AppServer(settings);
    }

    private void serve(Socket client) {
        String email = "";
        try (Socket s = client) {
            OutputStream out = s.getOutputStream();
            Account.Packet packet;
            while ((packet = Account.Packet.parseDelimitedFrom(s.getInputStream())) != null) {
                Account.Packet.Builder answer = Account.Packet.newBuilder();
                if (packet.hasVersionCode()) {
                    int ret = Boolean.parseBoolean(settings.getProperty("maintenance")) ? 2
                            : packet.getVersionCode() < Integer.parseInt(settings.getProperty("minVersion")) ? 3 : 1;
                    if (ret == 1) Account.Packet.newBuilder().setConfig(config()).build().writeDelimitedTo(out);
                    answer.setRetCode(ret).setUpdateUrl(ret == 3 ? settings.getProperty("updateUrl") : "");
                } else if (packet.hasLoginReq()) {
                    Account.LoginRsp rsp = login(packet.getLoginReq());
                    email = rsp.getEmail();
                    answer.setRetCode(email.isEmpty() ? 1 : 0).setLoginRsp(rsp);
                } else if (packet.hasPayWithGoogle()) {
                    Account.PayWithGoogle pay = packet.getPayWithGoogle();
                    boolean valid = !pay.getSignature().isEmpty() && pay.getInfo()
                            .contains("\"productId\":\"" + settings.getProperty("svipProductId") + "\"");
                    answer.setRetCode(valid ? 0 : 1).setPayWithGoogle(Account.PayWithGoogle.getDefaultInstance());
                } else {
                    pushIds.put(email, packet.getPushId());
                    continue;
                }
                answer.build().writeDelimitedTo(out);
            }
        } catch (IOException gone) {
        }
    }

    private Account.Config config() {
        return Account.Config.newBuilder()
                .setSVipDiamondReward(Integer.parseInt(settings.getProperty("svipDiamondReward")))
                .setGooglePlayConfigs(Account.GooglePlayConfigList.newBuilder().addGooglePlayConfig(
                        Account.GooglePlayConfig.newBuilder().setProductType(3)
                                .setProductId(settings.getProperty("svipProductId"))
                                .setPriceUSD(settings.getProperty("svipPriceUSD")))).build();
    }

    /** Each line of the accounts file: email,MD5 of the password,role type. */
    private Account.LoginRsp login(Account.LoginReq req) throws IOException {
        for (String line : Files.readAllLines(Paths.get(settings.getProperty("accounts")))) {
            String[] account = line.split(",");
            if (account[0].equals(req.getEmail()) && account[1].equals(req.getPassword())) {
                return Account.LoginRsp.newBuilder().setEmail(account[0])
                        .setRoleType(Integer.parseInt(account[2])).build();
            }
        }
        return Account.LoginRsp.getDefaultInstance();
    }

    public void close() throws IOException {
        serverSocket.close();
        for (Socket client : clients) client.close();
    }
}
