/*
 * Picasso transformation that redraws a bitmap with rounded corners: it paints the bitmap as a
 * shader into a round rect of the same size, then recycles the source. Picasso uses the key
 * "roundcorner" to tell cached results of this transformation apart.
 */
package com.cynonex.neptune.baseuc;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleCornerForm implements Transformation {
    @Override
    public String key() {
        return "roundcorner";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        Bitmap newBitamp = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        // Each corner radius is a fifth of its side, using integer division: a 200x120 image gets
        // radii of 40 and 24.
        new Canvas(newBitamp).drawRoundRect(new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight()), width / 5, height / 5, paint);
        // createBitmap above returns a new object, so the input is recycled here, as Picasso
        // expects when a transformation returns a different bitmap.
        if (source != newBitamp) {
            source.recycle();
        }
        return newBitamp;
    }
}
