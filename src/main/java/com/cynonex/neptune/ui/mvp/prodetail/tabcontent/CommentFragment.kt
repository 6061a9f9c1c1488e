/*
 * Shows a product's score and its list of comments in a detail tab. newInstance stores the score
 * and the list in the arguments bundle. onCreate copies them back into fields, and initView reads
 * those fields to set the score text and build the list adapter.
 */
package com.cynonex.neptune.ui.mvp.prodetail.tabcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.cynonex.neptune.adapter.CommonAdapter
import com.cynonex.neptune.bean.CommentDataBean
import com.cynonex.neptune.ui.mvp.BaseRxLifeFragment
import com.cynonex.neptune.ui.mvp.prodetail.ProDetailPresenter
import com.pasaruang.kid.duanchun.R
import java.io.Serializable

class CommentFragment : BaseRxLifeFragment<ProDetailPresenter>() {

    /**
     * Stays null when there are no arguments, and then initView attaches no adapter.
     */
    private var commentListBean: List<CommentDataBean>? = null
    /**
     * Keeps this empty default unless onCreate finds arguments.
     */
    private var score:String=""
    /**
     * Assigned only inside the non-null branch of initView.
     */
    private lateinit var mCommonAdapter: CommonAdapter


    companion object {
        @JvmStatic
        fun newInstance(score:String,param: List<CommentDataBean>): CommentFragment {
            val fragment = CommentFragment()
            val args = Bundle()
            args.putString("commentScore", score)
            // The cast succeeds only if the runtime list is Serializable, and it throws
            // ClassCastException otherwise.
            args.putSerializable("commentData", param as Serializable)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds no component, because nothing is injected into this fragment.
     */
    override fun setupFragmentComponent( appComponent:  AppComponent) {
    }

    override fun getLayout() :Int{
        return R.layout.fragment_comment
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_google_score).text=score
        val manager = LinearLayoutManager(context )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        //加载适配器
        commentListBean?.let {
            // The adapter gets its own ArrayList copy of the comments.
            mCommonAdapter = CommonAdapter(ArrayList<CommentDataBean>(it))
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mCommonAdapter

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val arrS= it.getSerializable("commentData")
            // Unchecked cast back to the list that newInstance stored.
            commentListBean=arrS as List<CommentDataBean>

            score="${it.getString("commentScore")}"
        }
    }

    override fun setData(data: Any?) {
    }
}
