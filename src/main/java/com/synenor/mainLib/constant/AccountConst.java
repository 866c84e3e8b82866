/*
 * Static account state: the SVIP flag and the recharge amount, false and 0 until assigned.
 */
package com.synenor.mainLib.constant;

public class AccountConst {
    public static boolean ISSVIP;
    public static int RECHARGE_AMOUNT;
}
