/*
 * Runs the start path under Robolectric with native graphics. The splash screen must finish on its
 * own and hand over to MainActivity, whose window is laid out, drawn into a fixed-size bitmap,
 * written as a PNG, and listed as text on standard output.
 */
package com.valvirex.ictrims;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches Splash_Activity as the launcher would, follows it to
 * MainActivity, prints that screen and writes its picture to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Phone.boot();
        Splash_Activity splash = Phone.open(Splash_Activity.class);
        // The splash screen must finish by itself, with no input, before MainActivity is expected
        // as the screen it started.
        Phone.waitFor(splash::isFinishing);
        MainActivity main = Phone.follow(splash, MainActivity.class);
        Phone.waitFor(() -> true);
        print(main);
    }

    static void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Phone.layout(root);
        // The picture is always 1080 × 1920 ARGB_8888, whatever size the layout took, so content
        // beyond it is cut off.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named from the simple class name, e.g. target/screen-MainActivity.png. The target
        // directory must already exist, or FileOutputStream throws.
        File png = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : Phone.texts(root)) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + png.getPath());
        // PNG is lossless, so the quality of 100 has no effect. The check only requires that some
        // bytes were written.
        assertTrue(png.length() > 0);
    }
}
