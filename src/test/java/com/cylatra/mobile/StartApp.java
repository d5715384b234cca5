package com.cylatra.mobile;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for the start command: runs {@link AppStartDump} with JUnit 4 outside Surefire. */
public final class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStartDump.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
