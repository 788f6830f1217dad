/*
 * Walks the app's start flow screen by screen under Robolectric. Each activity is built through
 * setup() and the main looper is run. The screen's text and a PNG of it are then written out, and
 * on the two screens that wait for input a choice is tapped. The next activity comes from the
 * intent the current one started, until a screen starts none.
 */
package com.priravo.yibaifen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.ui.FirstStepActivity;
import com.priravo.yibaifen.ui.SplashActivity;
import com.priravo.yibaifen.ui.TishiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the server stand-in, launches SplashActivity as a new user would
 * and follows the screens it opens up to the home screen, printing each one's visible text and saving
 * a PNG of it under target/. Not part of the test suite (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void tour() throws Exception {
        TestServer.fresh();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 1; screen != null; step++) {
            // The always-true condition skips the wait loop and runs the main looper once, so
            // posted work and replies that have already arrived update the screen before it is
            // captured.
            TestServer.waitFor(() -> true);
            show(step, screen);
            if (screen instanceof TishiActivity) {
                screen.findViewById(R.id.ll_able).performClick();
            } else if (screen instanceof FirstStepActivity) {
                RecyclerView banks = screen.findViewById(R.id.recyclerview);
                // Picks the first row of the banks list, so the submit click that follows has a
                // selection.
                banks.findViewHolderForAdapterPosition(0).itemView.performClick();
                screen.findViewById(R.id.submit).performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The started intent is passed to the new activity of the class it names, so its
            // extras reach the next screen. A screen that starts nothing ends the loop.
            screen = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(int step, Activity screen) throws IOException {
        String name = screen.getClass().getSimpleName();
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("== " + step + " " + name + ":" + text);
        View root = screen.getWindow().getDecorView();
        // A window that was never measured has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + step + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void collect(View view, StringBuilder text) {
        // Skips a hidden view together with its whole subtree. Non-empty texts are gathered depth
        // first, in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
