/*
 * Binds each TagProductItemBean into a product row. Text fields are set directly, loan term and
 * cost rate go through getFormat, and the product image goes through the image loader strategy
 * held by the app component, using a PicassoImageConfig. Each row is tagged with its product id
 * via setScm, and rows at layout positions 1 to 3 also show a rank badge.
 */
package com.cynonex.neptune.adapter

import android.view.View
import android.widget.ImageView
import dagger.internal.Preconditions
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.di.component.AppComponent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynonex.neptune.CustomApp
import com.cynonex.neptune.baseuc.PicassoImageConfig
import com.cynonex.neptune.bean.TagProductItemBean
import com.pasaruang.kid.duanchun.R
import com.squareup.picasso.Picasso

class HomeAdapter(list: MutableList<TagProductItemBean>) : BaseQuickAdapter<TagProductItemBean, BaseViewHolder>(R.layout.layout_home_item1, list) {
    override fun convert(holder: BaseViewHolder?, bean: TagProductItemBean?) {
        holder?.let {
            with(holder) {
                setText(R.id.proName, bean?.name)
                        .setText(R.id.proScore, bean?.gp_score)
                        .setText(R.id.proBtn, bean?.button_content)
                        .setText(R.id.proIntroduction, bean?.feature)
                        .setText(R.id.proLoanTerm, getFormat(R.string.proLoanTerm, bean?.loan_time_display))
                        .setText(R.id.proCostRate, getFormat(R.string.proCostRate, bean?.loan_rate_display))
                        .setText(R.id.proMaxAmount, bean?.show_loan_amount_display)
                val imageLoader = (ArmsUtils.obtainAppComponentFromContext(mContext) as AppComponent).imageLoader()
                val config = PicassoImageConfig.builder().url(bean?.images).imagerView(getView<ImageView>(R.id.proLogo)).build()
                // Throws a NullPointerException carrying this message when the app component's
                // image loader has no loader strategy configured.
                Preconditions.checkNotNull(imageLoader.loadImageStrategy as Any?,
                        "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy(BaseImageLoaderStrategy) in the applyOptions method of ConfigModule")
                imageLoader.loadImageStrategy.loadImage(mContext.applicationContext, config)
                // A null id is turned into the string "null" before tagging.
                setScm(bean?.id.toString(), itemView)

                // Both branches set the badge visibility because rows are recycled: a view last
                // bound at position 2 must hide its badge when reused for position 5. INVISIBLE
                // keeps the badge's space, so the row layout stays the same.
                when (layoutPosition) {
                    1, 2, 3 -> {
                        getView<ImageView>(R.id.icGold).visibility = View.VISIBLE
                        Picasso.get().load(when (layoutPosition) {
                            1 -> R.mipmap.ic_first
                            2 -> R.mipmap.ic_second
                            else -> R.mipmap.ic_third
                        }).into(getView<ImageView>(R.id.icGold))
                    }
                    else -> {
                        getView<ImageView>(R.id.icGold).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Substitutes value into the string resource's format, read from the application's resources;
     * a null value yields an empty string rather than a half-filled format.
     */
    private fun getFormat(resId: Int, value: String?): String {
        return if (value != null) {
            val res = CustomApp.companion.application.resources
            String.format(res.getString(resId), value)
        } else {
            ""
        }
    }


    private fun setScm(id: String, view: View) {
        // e.g. id "42" gives "1000.3.0.42".
        view.setTag(R.id.homePageScmTag, "1000.3.0.$id")
    }

}
