package com.calderen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calderen.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command: starts the stub servers, runs the launcher activity in Robolectric and follows the
 * app from WelcomeActivity to the screens it opens, printing each screen's visible texts and writing a
 * PNG of it to target/screens/.
 * mvn -q test-compile exec:java -Dexec.mainClass=com.calderen.StartApp -Dexec.classpathScope=test
 */
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.getRunCount() + " run, " + result.getFailureCount() + " failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run extends JobTestBase {

        @Test
        public void start() throws IOException {
            Activity screen = launch(new Intent(androidContext(), WelcomeActivity.class));
            settle(1500);
            // lay the pages out and let the pictures load
            shadowIdle(1);
            settle(1500);
            show(screen, 1);
            // the ads count down, then the app opens its home screen
            shadowIdle(4);
            screen = followNext();
            settle(3000);
            shadowIdle(1);
            settle(1500);
            show(screen, 2);
        }

        private static void shadowIdle(int seconds) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                    .idleFor(java.time.Duration.ofSeconds(seconds));
        }

        private static void show(Activity screen, int step) throws IOException {
            System.out.println("== " + step + ". " + screen.getClass().getSimpleName());
            for (String text : visibleTexts(screen)) {
                System.out.println("   " + text);
            }
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            // a picture fades in from its first drawing on
            root.draw(new Canvas(bitmap));
            shadowIdle(1);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, step + "-" + screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (picture: " + png.getPath() + ")");
        }
    }
}
