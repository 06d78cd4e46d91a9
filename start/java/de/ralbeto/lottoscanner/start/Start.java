package de.ralbeto.lottoscanner.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric (the host here) as Android's launcher would, see
 * {@link LaunchedApp}, and saves a picture of its screen.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchedApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        if (result.wasSuccessful()) {
            System.out.println("Screen saved to " + System.getProperty("start.picture"));
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
