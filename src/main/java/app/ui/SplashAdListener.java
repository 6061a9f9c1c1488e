package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonex.neptune.ui.activity.SplashActivity;
import com.pasaruang.kid.duanchun.R;

/**
 * Once the cached splash-ad image has loaded, the ad becomes tappable (SplashActivity.onClick
 * handles the tap). Without an image the screen stays as it is.
 */
public final class SplashAdListener implements RequestListener<Drawable> {
    private final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        View adView = activity.findViewById(R.id.ad_splash);
        if (adView != null) {
            adView.setClickable(true);
            adView.setOnClickListener(activity);
        }
        // false: Glide still puts the image into the view
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        return false;
    }
}
