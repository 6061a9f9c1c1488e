/*
 * Image loading strategy that loads the config's URL through the shared Picasso instance, rounds
 * the corners with CircleCornerForm on every load, and puts the result into the config's image
 * view. clear does nothing.
 */
package com.cynonex.neptune.baseuc;

import android.content.Context;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.squareup.picasso.RequestCreator;

import com.squareup.picasso.Picasso;

public class PicassoImageLoaderStrategy implements BaseImageLoaderStrategy<PicassoImageConfig> {
    @Override
    public void loadImage(Context context, PicassoImageConfig config) {
        // A null config is ignored, and the null callback means success or failure of the load is
        // not reported.
        if (config != null) {
            RequestCreator request = Picasso.get().load(config.getUrl());
            request.transform(new CircleCornerForm());
            request.into(config.getImageView(), null);
        }
    }

    @Override
    public void clear(Context context, PicassoImageConfig config) {
    }
}
