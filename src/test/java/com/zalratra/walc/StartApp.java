/*
 * Runs as a single test on AppTestBase: the device is placed at a fixed position and the activity
 * is launched. The draw waits until the decor view has a width, since Bitmap.createBitmap rejects
 * a zero size.
 */
package com.zalratra.walc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the app from its launcher intent with the stand-ins running,
 * leaves the home screen showing and writes a picture of it to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        deviceAt(40.7128, -74.0060);
        View screen = launch().getWindow().getDecorView();
        waitFor(() -> screen.getWidth() > 0);
        // At xhdpi, which is twice the dp, the 360x640dp screen gives a bitmap of about 720x1280
        // px, and NATIVE graphics mode lets draw() render real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen showing; picture written to " + file.getAbsolutePath());
    }
}
