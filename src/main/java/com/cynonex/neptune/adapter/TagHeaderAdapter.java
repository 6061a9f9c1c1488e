/*
 * Binds tag header items into a row layout: each row shows the tag's name, loads the tag's image
 * with Glide into the image view, and stores the item as the row view's tag. The Context passed to
 * the constructor is not stored.
 */
package com.cynonex.neptune.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynonex.neptune.bean.TagData;
import com.pasaruang.kid.duanchun.R;

import java.util.List;

public final class TagHeaderAdapter extends BaseQuickAdapter<TagData, BaseViewHolder> {
    public TagHeaderAdapter(List<TagData> data, Context context) {
        super(R.layout.tag_item_header, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TagData item) {
        // A null holder skips binding; a null item is still bound, with a null name and a null
        // image source.
        if (helper != null) {
            helper.setText(R.id.tv_name, item != null ? item.getName() : null);
            Glide.with(this.mContext).load(item != null ? item.getImage() : null)
                    .into((ImageView) helper.getView(R.id.tag_img));
            helper.itemView.setTag(item);
        }
    }
}
