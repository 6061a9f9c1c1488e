/*
 * Binds each TracksData into a download history row: the product name as text and the product logo
 * loaded by Picasso through a CircleCornerForm transform.
 */
package com.cynonex.neptune.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynonex.neptune.baseuc.CircleCornerForm
import com.cynonex.neptune.bean.TracksData
import com.pasaruang.kid.duanchun.R
import com.squareup.picasso.Picasso

class DownloadListAdapter(list: MutableList<TracksData>): BaseQuickAdapter<TracksData, BaseViewHolder>(R.layout.download_history_tab_item_layout, list) {
    override fun convert(holder: BaseViewHolder?, data: TracksData?) {
        // 设置控件的数据源
        holder?.let {
            with(holder) {
                setText(R.id.proName, data?.product_name)
                val transform = CircleCornerForm()
                Picasso.get().load(data?.product_logo).transform(transform).into(getView<ImageView>(R.id.proLogo))
                // Tags the row with a fixed prefix plus the product id, e.g. id 42 gives
                // "1005.0.0.42"; a null id gives "1005.0.0.null".
                itemView.setTag(R.id.homePageScmTag, "1005.0.0." + data?.product_id)
            }

        }
    }
}
