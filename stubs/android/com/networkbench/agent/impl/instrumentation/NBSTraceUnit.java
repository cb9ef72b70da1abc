// Stand-in for the Tingyun (听云) APM agent, which is not served: a plain trace holder, it records nothing.
package com.networkbench.agent.impl.instrumentation;

/** The trace of one page, kept in an instrumented class's {@code _nbs_trace} field. */
public class NBSTraceUnit {
}
