// Stand-in for the Tingyun (听云) APM agent, which is not served: the calls do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/** Marks the start and the end of a click handler for the action trace. */
public class NBSActionInstrumentation {
    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
