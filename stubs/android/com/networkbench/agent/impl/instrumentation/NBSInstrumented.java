// Stand-in for the Tingyun (听云) APM agent, which is not served: a plain marker, it records nothing.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class the agent's build plugin has instrumented. */
@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
