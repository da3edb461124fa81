package com.renmedor.newterritory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The start launcher (README: mvn -B -ntp test -Dtest=StartApp): the host's part of starting the
 * app. Starts the backend stand-in, lets Robolectric create the manifest's Application and its
 * content providers, starts the manifest's launcher activity, idles until the first replies are shown, prints the texts on the
 * screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (Backend backend = Backend.start()) {
            // Providers have to exist before the activity starts, because app code reads a
            // provider's context at startup.
            Host.createProviders();
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("Launcher: " + launch.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
            try {
                controller.setup();
                // Replies arrive on other threads and are posted to the paused main looper, so
                // idling once is not enough. 100 rounds of idle plus 20 ms sleep give the replies
                // at least two seconds to show.
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
            } catch (RuntimeException stopped) {
                System.out.println("The launcher stopped: " + stopped);
            }
            View root = controller.get().getWindow().getDecorView();
            System.out.println("Texts on the screen:");
            printTexts(root);
            System.out.println("Requests the backend stand-in answered: " + backend.standIn.seen);
            // A zero width means layout never ran, and creating a 0-pixel bitmap would throw.
            if (root.getWidth() == 0) {
                System.out.println("No screenshot: the screen was never laid out");
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            // Creates target/ if the build has not made it yet.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown returns at once, which
     * also skips all of its children, and empty texts are left out.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
