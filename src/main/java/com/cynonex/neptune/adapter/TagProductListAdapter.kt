/*
 * Binds TagProductItemBean rows the same way as the home list, with text fields, formatted loan
 * term and cost rate, and the image loader strategy from the app component, but without any rank
 * badge. Each row's tag combines the tagId held by the adapter with the product id, so the same
 * product gets a different tag in each tag list.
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

class TagProductListAdapter(list: MutableList<TagProductItemBean>, tagId: Int) : BaseQuickAdapter<TagProductItemBean, BaseViewHolder>(R.layout.layout_home_item1, list) {
    /**
     * Starts at 0, but the init block below replaces it with the constructor's tagId, since
     * property initializers and init blocks run in declaration order; as a var it can be changed
     * later, and rows bound afterwards use the new value.
     */
    var tagId: Int = 0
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
                Preconditions.checkNotNull(imageLoader.loadImageStrategy as Any?,
                        "Please implement BaseImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy(BaseImageLoaderStrategy) in the applyOptions method of ConfigModule")
                imageLoader.loadImageStrategy.loadImage(mContext.applicationContext, config)
                setScm(bean?.id.toString(), itemView)

            }
        }
    }


    private fun getFormat(resId: Int, value: String?): String {
        return if (value != null) {
            val res = CustomApp.companion.application.resources
            String.format(res.getString(resId), value)
        } else {
            ""
        }
    }

    private fun setScm(id: String, view: View) {
        // e.g. tagId 7 and id "42" give "1002.2.7.42".
        view.setTag(R.id.homePageScmTag, "1002.2." + tagId + "." + id)
    }

    init {
        this.tagId = tagId
    }
}
