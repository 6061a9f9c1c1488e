package com.cynonex.neptune;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.cynonex.neptune.ui.activity.SplashActivity;
import com.pasaruang.kid.duanchun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: `mvn -B test -Dtest=AppStart`), not a test: Robolectric is the host. It
 * launches SplashActivity as a first-time user would, goes through the declaration to the home list and
 * prints what each screen shows; a second run saves a picture of the home screen where native
 * graphics work.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void start() {
        toHome(true);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picture() {
        try {
            View screen = toHome(false).getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved a picture of the home screen: target/home.png");
        } catch (Throwable e) {
            System.out.println("No picture: native graphics do not work on this machine (" + e + ")");
        }
    }

    private Activity toHome(boolean print) {
        Activity splash = host.start(SplashActivity.class);
        show(print, "Splash", splash);
        AppHost.advance(2000);
        Activity declaration = host.follow(splash);
        AppHost.until(() -> ((TextView) declaration.findViewById(R.id.tv_content)).length() > 0);
        show(print, "Declaration", declaration);
        AppHost.tap(declaration.findViewById(R.id.btnSubmit));
        // the user allows the phone permission the declaration asks for
        ShadowActivity.PermissionsRequest request = shadowOf(declaration).getLastRequestedPermission();
        shadowOf(host.app).grantPermissions(request.requestedPermissions);
        declaration.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Activity home = host.follow(declaration);
        AppHost.until(() -> AppHost.texts(home).contains("Apply"));
        show(print, "Home", home);
        return home;
    }

    private static void show(boolean print, String screen, Activity activity) {
        if (print) System.out.println(screen + ": " + AppHost.texts(activity).replaceAll("\\s+", " "));
    }
}
