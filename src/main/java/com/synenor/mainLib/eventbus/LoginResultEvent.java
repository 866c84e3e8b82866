/*
 * Immutable bus event that NetManager posts for each server packet carrying a login response,
 * holding its return code and response.
 */
package com.synenor.mainLib.eventbus;

import Protoco.Account;

public class LoginResultEvent {
    private final short retCode;
    private final Account.LoginRsp rsp;

    public LoginResultEvent(short retCode, Account.LoginRsp rsp) {
        this.retCode = retCode;
        this.rsp = rsp;
    }

    public short getRetCode() {
        return retCode;
    }

    public Account.LoginRsp getRsp() {
        return rsp;
    }
}
