/*
 * Draws one banner page by loading the image URL of a BannerData item into the ImageView that the
 * banner library supplies, stretched to fill it.
 */
package com.cynonex.neptune.helper;

import android.content.Context;
import android.widget.ImageView;

import com.cynonex.neptune.bean.BannerData;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast runs outside the try, so a banner fed anything other than BannerData items
        // throws here.
        BannerData data = (BannerData)  path;
        try {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String images = data.getImages();
            Picasso.get().load(images).into(imageView, null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
