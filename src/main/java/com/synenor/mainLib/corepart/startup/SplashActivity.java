/*
 * Runs the startup sequence: once storage permissions are held and any gesture lock is passed, it
 * connects to the server, logs in with stored credentials and routes to the home, login or
 * register screen. Control passes from onResume to checkPermissions, then connectServer, then
 * login. The connection and login results arrive as EventBus events handled on the main thread.
 * The fields isConnect and isGranted carry state between these callbacks, and three timestamps
 * time the connection and login for statistics. A server update check can interrupt the flow with
 * a blocking dialog that closes the screen.
 */
package com.synenor.mainLib.corepart.startup;

import Protoco.Account;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.uxcam.UXCam;
import com.synenor.mainLib.R;
import com.synenor.mainLib.app.EventStatistics;
import com.synenor.mainLib.constant.DataConst;
import com.synenor.mainLib.corepart.loginoregister.view.LoginActivity;
import com.synenor.mainLib.corepart.loginoregister.view.LoginRegisterActivity;
import com.synenor.mainLib.eventbus.LoginResultEvent;
import com.synenor.mainLib.eventbus.MessageEvent;
import com.synenor.mainLib.eventbus.ServerConnectedEvent;
import com.synenor.mainLib.network.NetManager;
import com.synenor.mainLib.network.event.UpdateCheckEvent;
import com.synenor.mainLib.selfdefine.other.CountDownTime;
import com.synenor.mainLib.ui.activity.HomeActivity;
import com.synenor.mainLib.ui.activity.IBaseActivity;
import com.synenor.mainLib.utils.HashUtil;
import com.synenor.mainLib.utils.LoadingUtil;
import com.synenor.mainLib.utils.LogUtil;
import com.synenor.mainLib.utils.MyUtils;
import com.synenor.mainLib.utils.StoreUtil;
import com.synenor.mainLib.utils.ipanalyze.IPAnalyzeUtil;
import com.synenor.mainLib.weidget.InputGestrueDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动画面
 */

public class SplashActivity extends IBaseActivity implements
        EasyPermissions.PermissionCallbacks {
    private NetManager netManager;
    /**
     * Set only once the server is reachable; onGetLoginResult treats any result that arrives while
     * this is false as a failed login.
     */
    private boolean isConnect;
    /**
     * Set by onPermissionsGranted, which has already called connectServer, so the next onResume
     * skips one permission check instead of connecting twice.
     */
    private boolean isGranted;

    /**
     * Millisecond timestamps: connectStart to connectedAt gives the connection time, and
     * connectedAt to loginAt gives the login time, both reported to EventStatistics.
     */
    private long connectStart;
    private long connectedAt;
    private long loginAt;
    private Activity activity;
    private InputGestrueDialog dialog;
    /**
     * Static, so it outlives this instance; it is set by the first initial() and never cleared
     * here.
     */
    public static boolean activityStarted;

    @Override
    protected int setLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initial() {
        activity=this;
        // When a splash already started before, a new instance launched with
        // FLAG_ACTIVITY_REORDER_TO_FRONT closes at once instead of repeating startup.
        if (activityStarted) {
            if (getIntent()!=null&&(getIntent().getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                finish();
                return;
            }
        } else
            activityStarted=true;

        // Registration must come before connecting, or the ServerConnectedEvent and
        // LoginResultEvent posted later would be missed.
        EventBus.getDefault().register(this);
        EventStatistics.onEvent("_into_initial");
        isConnect = false;
        netManager = NetManager.getInstance();
        LoadingUtil.initial(findViewById(R.id.loading_iv));
        LoadingUtil.start();
        UXCam.startWithKey("YOUR_UXCAM_APP_KEY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the grant callback has connected already
        if (isGranted) isGranted = false;
        else checkPermissions();
    }
    /**
     * Called on every resume. Without both storage permissions it only requests them, and
     * connecting then happens in onPermissionsGranted.
     */
    private void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // The gesture dialog is skipped when the lock is off, when no gesture password is
            // stored, or when DataConst.isInputTrue is already set.
            if (!MyUtils.GetIsOn(MyUtils.GestureLockOn) || TextUtils.isEmpty(MyUtils.GetGesturePassword()) || DataConst.isInputTrue) {
                connectServer();
            } else {
                // The dialog is built once and reused, so its dismiss listener is attached only
                // once; any dismissal, whatever its cause, goes on to connectServer.
                if (dialog == null) {
                    dialog = new InputGestrueDialog(activity);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            connectServer();
                        }
                    });
                }
                // Guards against stacking a second display when onResume runs again while the
                // dialog is open.
                if (!dialog.isShowing()) dialog.showDialog();
            }

        } else {
            // Request code 1; the system answer comes back through onRequestPermissionsResult,
            // which EasyPermissions routes to onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(activity, getString(R.string.Permissions), R.string.YES, R.string.No, 1, perms);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLoginResult(LoginResultEvent e) {
        // Both a missing connection and any non-zero return code send the user to the register
        // screen and close the splash.
        if (!isConnect || e.getRetCode() != 0) {
            startActivity(new Intent(this, LoginRegisterActivity.class));
            finish();
            LogUtil.log(true, "本地登录失败");
            return;
        }

        loginAt = System.currentTimeMillis();
        // Logged as a string of elapsed milliseconds; for example, a connection at 1000 and a
        // result at 1800 send "800".
        EventStatistics.LoginTimelog(this, (loginAt - connectedAt) + "");
        LogUtil.log(true, "本地登录成功");
        Account.LoginRsp rsp = e.getRsp();
        if (null != rsp) {
            // Role type 2 never reaches HomeActivity: a non-cancelable dialog opens a store page
            // and then closes the splash.
            if (rsp.getRoleType() == 2) {
                new AlertDialog.Builder(this).setCancelable(false).setTitle("Notification")
                        .setMessage("Dear user, you have applied successfully. Please download the anchor app immediately.")
                        .setPositiveButton("OK", (dialog, i) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.anchorapp")));
                    finish();
                }).show();
            } else {
                EventStatistics.onEvent("LoginSuccess");
                Intent intent = new Intent(this,
                        HomeActivity.class);
                // The whole login response is handed to HomeActivity under the "account" extra.
                intent.putExtra("account", rsp);
                startActivity(intent);
                uploadOneSignalUserId();
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginRegisterActivity.class));
            finish();
            LogUtil.log(true, "本地登录失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerConnected(ServerConnectedEvent e) {
        LogUtil.log(true, "连接服务器成功");
        // The flag must be set before login() so that the later LoginResultEvent is accepted.
        isConnect = true;
        login();

        connectedAt = System.currentTimeMillis();
        EventStatistics.ConnectserverTimelog(this, (connectedAt - connectStart) + "");
    }

    /**
     * Two paths lead to login: an existing connection logs in straight away, otherwise login waits
     * for the ServerConnectedEvent.
     */
    private void connectServer() {
        LogUtil.log(true, "连接服务器中。");
        connectStart = System.currentTimeMillis();
        if (netManager.isServerConnected()) {
            LogUtil.log(true, "服务器已连接。");
            isConnect = true;
            login();
        } else {
            // Starts the connection together with the countdown timer and IP analysis; success is
            // reported through onServerConnected.
            netManager.start();
            CountDownTime.getInstance().start();
            new IPAnalyzeUtil().analyzeIP();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that no further events reach a destroyed activity; the loading animation
        // is also stopped and released.
        EventBus.getDefault().unregister(this);
        LoadingUtil.stop();
        LoadingUtil.clear();
    }

    private void uploadOneSignalUserId() {
        NetManager.getInstance().setOneSignalUserId(DataConst.ONESIGNALUSERID);
    }

    private void login() {
        // Opens LoginActivity without finishing the splash and sends no login request.
        if (DataConst.isForgetGesturePassword) {
            LogUtil.log("isForget", "23");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        LogUtil.log("isForget", "111");
        String id = StoreUtil.getStoreData(this,
                "account", "email");
        String password = StoreUtil.getStoreData(this,
                "account", "password");
        // Both the stored email and the stored password must be non-empty. The password is sent as
        // its MD5 hash along with the device UUID and name, and the reply arrives as a
        // LoginResultEvent.
        if (!id.equals("") && !password.equals("")) {
            LogUtil.log(true, "本地登录中。。。");
            netManager.loginWithEmail(id, HashUtil.getMD5String(password),
                    DataConst.UUID, DataConst.DEVICENAME);
        } else {
            // With no stored credentials, the isTryLogin flag (false by default) picks
            // LoginActivity with isLoginNormal false; otherwise the register screen opens.
            if (StoreUtil.getBoolStoreData(this, "account", "isTryLogin", false)) {
                Intent intent = new Intent(this,
                        LoginActivity.class);
                intent.putExtra("isLoginNormal", false);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCheckEvent(UpdateCheckEvent e) {
        // Return code 1 shows nothing and 2 shows the maintenance text. Every other code shows the
        // update text. Pressing OK always closes the splash, and only code 3 first opens the
        // event's URL. For example, code 0 shows the update message and closes without opening
        // anything.
        short retCode = e.getRetCode();

        int msgId = R.string.updateMessage;
        if (retCode == 2) {
            msgId = R.string.maintenanceMessage;
        }

        if (retCode != 1) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("Notification")
                    .setMessage(msgId)
                    .setPositiveButton("OK", (dialog, which) -> {
                if (retCode == 3) {
                    EventStatistics.onEvent("Updated_version");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(e.getUrl())));
                }
                finish();
            }).show();
        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which calls one of the two callbacks below on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        isGranted = true;
        connectServer();
    }


    /**
     * If a denial is not permanent, nothing happens here; isGranted stays false, so the next
     * onResume asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        Log.i("permission", "3");
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            new AppSettingsDialog.Builder(activity).build().show();
        }
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event; every value other
     * than 167 is ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) throws InvalidProtocolBufferException {
        switch (event.what) {
            // finish action event
            case 167:
                LogUtil.log("EVENT_FINISHACTION", "关闭spl");
                finish();
                break;

            default:
                break;
        }
    }
}
