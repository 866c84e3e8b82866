/*
 * Tests the splash screen against the local server. They cover the permission prompts, the gesture
 * lock, MessageEvent 167, and logging in with a stored account to home, to login-register or to
 * the anchor store dialog. They also cover the earlier-login flag and a forced update. The helpers
 * wait for the next started activity, store credentials before launching, and press OK on the
 * latest alert, which must finish the splash.
 */
package com.synenor.mainLib.corepart.startup;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.synenor.mainLib.R;
import com.synenor.mainLib.ServerTest;
import com.synenor.mainLib.constant.DataConst;
import com.synenor.mainLib.eventbus.MessageEvent;

import Protoco.Account;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SplashActivityTest extends ServerTest {
    private Intent started(SplashActivity splash) {
        // The next screen may start only after a server reply on another thread, so this polls
        // rather than reading once.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private SplashActivity loginAs(String email, String password) {
        // Credentials are written to the "account" preferences before launch, so they are present
        // when the splash starts.
        app.getSharedPreferences("account", 0).edit().putString("email", email).putString("password", password).apply();
        return launch(SplashActivity.class);
    }

    private Intent okOnDialog(SplashActivity splash) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        Intent next = started(splash);
        // OK must also close the splash, not just open the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void asksForPermissionsSendsPermanentDenialToSettingsAndConnectsOnceOnGrant() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(app).denyPermissions(perms);
        SplashActivity splash = launch(SplashActivity.class);
        assertArrayEquals(perms, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen

        // -1 is the platform's denied result for each permission.
        splash.onRequestPermissionsResult(1, perms, new int[]{-1, -1});
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The settings screen is opened for this package through a "package:" data URI.
        assertEquals("package:" + app.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());

        shadowOf(app).grantPermissions(perms);
        // 0 means granted, which lets the splash go on to connect.
        splash.onRequestPermissionsResult(1, perms, new int[]{0, 0});
        started(splash);
        splash.onResume(); // as after the system's prompt
        // Nothing further starts on resume, so the grant path runs only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void gestureLockAsksForTheGestureBeforeConnecting() {
        // The stored gesture is cells 0, 4 and 8.
        app.getSharedPreferences("settings", 0).edit()
                .putBoolean("GestureLockOn", true).putString("GesturePassword", "048").apply();
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.gesture_grid);
        // "012" is wrong, so the dialog must stay open.
        draw(grid, 0, 1, 2);
        assertTrue(dialog.isShowing());
        // "048" matches, which closes the dialog, sets the flag and lets the splash move on.
        draw(grid, 0, 4, 8);
        assertFalse(dialog.isShowing());
        assertTrue(DataConst.isInputTrue);
        assertTrue(started(splash).getComponent().getClassName().endsWith("LoginRegisterActivity"));
    }

    private static void draw(ViewGroup grid, int... cells) {
        for (int cell : cells) {
            View view = grid.getChildAt(cell);
            // A move one pixel inside the cell's top-left corner lands within that cell's bounds.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getX() + 1, view.getY() + 1, 0));
        }
        // The up event ends the stroke and triggers the comparison.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void closesOnMessage167() {
        SplashActivity splash = launch(SplashActivity.class);
        // Posted from the test thread, and the splash is checked at once afterwards.
        EventBus.getDefault().post(new MessageEvent(167));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedAccountLogsInToHomeAndWrongPasswordToLoginRegister() {
        // The right password leads to HomeActivity, with the login response attached as the
        // serializable "account" extra.
        Intent home = started(loginAs("user@example.com", "secret"));
        assertTrue(home.getComponent().getClassName().endsWith("HomeActivity"));
        assertEquals("user@example.com", ((Account.LoginRsp) home.getSerializableExtra("account")).getEmail());
        // A second launch with a wrong password leads to LoginRegisterActivity instead.
        Intent loginRegister = started(loginAs("user@example.com", "wrong"));
        assertTrue(loginRegister.getComponent().getClassName().endsWith("LoginRegisterActivity"));
    }

    @Test
    public void anchorIsSentToTheAnchorAppsStorePage() {
        // The anchor account gets a dialog whose OK opens a URL containing "anchorapp".
        assertTrue(okOnDialog(loginAs("anchor@example.com", "anchorpass")).getDataString().contains("anchorapp"));
    }

    @Test
    public void triedLoginBeforeGoesToLogin() {
        // The isTryLogin flag with empty credentials must lead to LoginActivity.
        app.getSharedPreferences("account", 0).edit().putBoolean("isTryLogin", true).apply();
        Intent login = started(loginAs("", ""));
        assertTrue(login.getComponent().getClassName().endsWith(".LoginActivity"));
        // The default true means a missing extra fails this check, so the splash must send false
        // explicitly.
        assertFalse(login.getBooleanExtra("isLoginNormal", true));
    }

    @Test
    public void olderAppIsAskedToUpdate() {
        // Raising the server's minVersion to 2 makes the splash ask for an update, and OK opens
        // the server's updateUrl.
        settings.setProperty("minVersion", "2");
        assertEquals(settings.getProperty("updateUrl"), okOnDialog(launch(SplashActivity.class)).getDataString());
    }
}
