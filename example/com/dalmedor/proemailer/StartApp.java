package com.dalmedor.proemailer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the stand-in server, launches the app from App and
 * HomeActivity under Robolectric, prints the screen shown and its texts, and saves a screenshot
 * of the window as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        try (AppHost host = new AppHost()) {
            System.out.println("Stand-in server: " + host.server.baseUrl());
            host.launch();
            host.waitUntil("the first screen", () -> host.screen() != null && host.screen().isResumed());
            host.waitUntil("its content", () -> !host.texts().isEmpty());
            System.out.println("Screen: " + host.screenName());
            System.out.println("Texts: " + host.texts());
            View root = host.activity().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }
}
