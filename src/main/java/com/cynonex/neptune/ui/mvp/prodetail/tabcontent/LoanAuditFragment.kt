/*
 * Draws a vertical timeline of loan audit steps. newInstance stores the step list under
 * "loanData". onCreate restores it, and initView clears the container and then inflates one
 * timeline row per step. Each row shows the step title, the description in the light typeface, and
 * an icon loaded by Glide, with ic_time_line as the fallback when loading fails.
 */
package com.cynonex.neptune.ui.mvp.prodetail.tabcontent

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cynonex.neptune.bean.LoadStepDataBean
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.ui.mvp.prodetail.ProDetailPresenter
import com.cynonex.neptune.utils.StringUtils
import com.pasaruang.kid.duanchun.R
import java.io.Serializable

class LoanAuditFragment : BaseRxLifeFragment<ProDetailPresenter>() {

    /**
     * Null when there are no arguments, and then initView leaves the container empty.
     */
    private var data: List<LoadStepDataBean>?=null

    companion object {
        @JvmStatic
        fun newInstance(param: List<LoadStepDataBean>): LoanAuditFragment {
            val fragment = LoanAuditFragment()
            val args = Bundle()
             args.putSerializable("loanData", param as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupFragmentComponent( appComponent:  AppComponent) {
    }

    override fun getLayout() :Int{
        return R.layout.fragment_loadn_audit
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        // Clearing first keeps a repeated initView from adding rows twice, so three steps always
        // give three rows.
        requireView().findViewById<LinearLayout>(R.id.ll_loan_audit).removeAllViews()
        // One options object is shared by every row, and its error image replaces any icon that
        // fails to load.
        val options = RequestOptions().error( R.mipmap.ic_time_line)
        data?.let {
            it.forEach {item->

                val itemView=layoutInflater.inflate(R.layout.layout_item_time_line,null)
                val stepTitle =itemView.findViewById<TextView>(R.id.stepTitle)
                val stepIcon =itemView.findViewById<ImageView>(R.id.stepIcon)
                // The layout's stepContent view holds the description.
                val loanAudic =itemView.findViewById<TextView>(R.id.stepContent)

                stepTitle.text=item.title
                loanAudic.text=item.description
                loanAudic.typeface=StringUtils.getLightTextType()
                // context!! throws if the fragment is not attached while rows are built.
                Glide.with(context!!).load(item.images).apply(options).into(stepIcon)

                // Rows are appended in list order, so the first step appears at the top.
                requireView().findViewById<LinearLayout>(R.id.ll_loan_audit).addView(
                    itemView)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val arrS= it.getSerializable("loanData")
            // Unchecked cast back to the list that newInstance stored.
            data=arrS as List<LoadStepDataBean>

        }
    }

    override fun setData(data: Any?) {
    }

}
