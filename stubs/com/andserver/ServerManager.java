/*
 * Stand-in for the local HTTP server that mirrors meeting data to paired devices: keeps the last
 * interaction messages it was given while running.
 */
package com.andserver;

import java.util.ArrayList;
import java.util.List;

public class ServerManager {
    private static final ServerManager INSTANCE = new ServerManager();

    private boolean running;
    private List<?> vcServiceField = new ArrayList<>();

    public static ServerManager getInstance() { return INSTANCE; }

    public boolean isRunning() { return running; }
    public void setRunning(boolean running) { this.running = running; }
    public synchronized void setVcServiceField(List<?> messages) { vcServiceField = new ArrayList<>(messages); }
    public synchronized List<?> getVcServiceField() { return vcServiceField; }
}
