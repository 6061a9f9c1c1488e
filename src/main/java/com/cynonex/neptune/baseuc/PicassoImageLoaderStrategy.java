package com.cynonex.neptune.baseuc;

import android.content.Context;

import c.j.a.c.d.a_2;
import c.m.a.t;

import com.squareup.picasso.Picasso;

public class PicassoImageLoaderStrategy implements a_2<PicassoImageConfig> {
    @Override
    public void loadImage(Context context, PicassoImageConfig config) {
        if (config != null) {
            t mImageLoader = Picasso.a().a(config.getUrl());
            mImageLoader.b.a(new CircleCornerForm());
            mImageLoader.a(config.getImageView(), null);
        }
    }

    @Override
    public void clear(Context context, PicassoImageConfig config) {
    }
}
