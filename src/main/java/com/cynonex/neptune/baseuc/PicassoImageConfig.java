/*
 * Carries an image URL and a target ImageView as an ImageConfig. The Builder collects both values,
 * and build() copies them into the url and imageView fields inherited from ImageConfig; the
 * constructor is private, so builder() is the only way to get one.
 */
package com.cynonex.neptune.baseuc;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * What PicassoImageLoaderStrategy loads: the image URL and the view it goes into.
 */
public class PicassoImageConfig extends ImageConfig {

    private PicassoImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imagerView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * Neither value is checked here, so one left unset stays null in the config.
         */
        public PicassoImageConfig build() {
            return new PicassoImageConfig(this);
        }
    }
}
