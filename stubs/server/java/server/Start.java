package server;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: runs the backend replacement on a free port of this machine, then the app's
 * launcher screen under Robolectric (StartScreen), which prints the texts of the screen it reaches
 * and writes target/start.png.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("hzkjhg.base.url", "http://127.0.0.1:" + backend.port() + "/");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
