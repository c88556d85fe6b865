package com.belleno.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.api.TestAccounts;
import server.BackendServer;
import server.realtime.RealtimeServer;

/**
 * What the README's start command runs (through StartLauncher, not as a test): the backend
 * replacement (HTTP and realtime socket), then MainActivity under Robolectric for a few seconds; prints the text on the screen
 * and saves the window as a PNG (-Dstart.seconds, -Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The JDK's TLS serves the realtime replacement; Conscrypt as the first provider breaks its set-up.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartScreen {
    @Test
    public void show() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("belleno.server", server.baseUrl());
        // The realtime socket replacement beside it, its certificate trusted by this run.
        RealtimeServer realtime = server.startRealtime(0, 0);
        System.setProperty("realtime.endpoints", "127.0.0.1:" + realtime.getTlsPort() + ",127.0.0.1:" + realtime.getFallbackPort());
        TestAccounts.INSTANCE.trustRealtimeCertificate();
        try {
            // By name, so that this compiles even when MainActivity is not in the build.
            Class<? extends Activity> main = Class.forName("com.belleno.app.MainActivity").asSubclass(Activity.class);
            // Frames come only as the looper's clock moves, so endless animations (the splash) let
            // it idle.
            ShadowChoreographer.setPaused(true);
            Activity activity = Robolectric.buildActivity(main).setup().get();
            // Coroutine delays run on real time, so the clock moves by 16 ms per 16 ms slept.
            long frames = Long.getLong("start.seconds", 5L) * 1000 / 16;
            for (long i = 0; i < frames; i++) {
                Thread.sleep(16);
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
            View root = activity.getWindow().getDecorView();

            List<String> lines = new ArrayList<>();
            collectText(root, lines);
            System.out.println("Screen text:");
            for (String line : lines) System.out.println("  " + line);

            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("start.png", "target/start-screen.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The texts of the views and of the Compose semantics nodes, in tree order. */
    static void collectText(View view, List<String> out) {
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(
                    ((ViewRootForTest) view).getSemanticsOwner(), true, true)) {
                List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (texts != null) for (AnnotatedString text : texts) out.add(text.getText());
            }
        } else if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
