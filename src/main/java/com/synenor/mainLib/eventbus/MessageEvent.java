/*
 * Bus event carrying only an integer code in a mutable public field.
 */
package com.synenor.mainLib.eventbus;

public class MessageEvent {
    public int what;

    public MessageEvent(int what) {
        this.what = what;
    }
}
