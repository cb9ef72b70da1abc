// Stand-in for the Tingyun (听云) APM agent, which is not served: the calls do nothing.
package com.networkbench.agent.impl.instrumentation;

/** Starts a page trace. */
public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
