// Stand-in for the Tingyun (听云) APM agent, which is not served: the calls do nothing.
package com.networkbench.agent.impl.background;

/** Follows activities starting and stopping to tell foreground from background. */
public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
