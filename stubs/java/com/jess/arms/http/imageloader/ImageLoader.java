// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.http.imageloader;

/** The image loader: the strategy set with GlobalConfigModule.Builder#imageLoaderStrategy. */
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        mStrategy = strategy;
    }

    public BaseImageLoaderStrategy getLoadImageStrategy() {
        return mStrategy;
    }
}
