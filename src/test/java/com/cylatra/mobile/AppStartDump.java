package com.cylatra.mobile;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the backend stand-in on a free localhost port, the app started
 * through its launcher under Robolectric, run until it settles; then the screen it shows as a PNG,
 * its view tree and visible texts. Surefire's default includes skip this class; StartApp runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartDump extends BackendTest {

    @Test
    public void startAndDump() throws Exception {
        AppDriver app = AppDriver.launch().settle(Long.getLong("dump.settleMillis", 8000));
        Activity activity = app.activity();
        View root = activity.getWindow().getDecorView();
        File dir = new File(System.getProperty("dump.dir", "target/screens"));
        File png = ScreenDumper.writePng(root, new File(dir, "start.png"));
        String tree = ScreenDumper.tree(root);
        Files.write(new File(dir, "start-tree.txt").toPath(), tree.getBytes(StandardCharsets.UTF_8));
        System.out.println("backend " + backend.baseUrl() + "\nshowing " + activity.getClass().getName()
                + "\nscreen: " + png.getAbsolutePath() + "\n\n" + tree + "\nvisible texts:\n" + ScreenDumper.visibleTexts(root));
    }
}
