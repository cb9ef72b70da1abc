// Stand-in for the Tingyun (听云) APM agent, which is not served: the calls do nothing.
package com.networkbench.agent.impl.instrumentation;

/** Marks the steps of an activity's life cycle for the page trace. */
public class NBSAppInstrumentation {
    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}
