/*
 * Empty bus event NetManager posts after an update-check reply whose return code is 1.
 */
package com.synenor.mainLib.eventbus;

public class ServerConnectedEvent {
}
