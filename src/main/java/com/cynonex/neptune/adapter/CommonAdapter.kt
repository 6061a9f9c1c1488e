/*
 * Binds each CommentDataBean into a comment row: name, text and like count as text, the avatar
 * loaded by Picasso through the CircleForm transform, and a like icon shown only for a positive
 * count. Collapsing long comments works in two steps that share the bean's state field. First, a
 * one-shot pre-draw listener measures the laid-out text and, above three lines, clamps it to
 * three, shows the arrow and sets state 0. Then the arrow's click flips between state 1 (expanded)
 * and state 0 (three lines).
 */
package com.cynonex.neptune.adapter

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynonex.neptune.baseuc.CircleForm
import com.cynonex.neptune.bean.CommentDataBean
import com.pasaruang.kid.duanchun.R
import com.squareup.picasso.Picasso

class CommonAdapter(list: MutableList<CommentDataBean>) : BaseQuickAdapter<CommentDataBean, BaseViewHolder>(R.layout.layout_item_comment_re, list) {
    override fun convert(holder: BaseViewHolder?, bean: CommentDataBean?) {
        holder?.let { viewHolder ->
            with(viewHolder) {
                setText(R.id.tv_name, bean?.name)
                        .setText(R.id.tv_comment_txt, bean?.description)
                        .setText(R.id.tv_like_count, bean?.like_num.toString())


                Picasso.get().load(bean?.avatar).apply {
                    placeholder(R.mipmap.ic_author_head_def)
                    transform(CircleForm())
                }.into(getView<ImageView>(R.id.iv_head))
                // Only a non-blank like_num that parses to more than zero shows the icon and
                // count; "0", blank or null take the else branch.
                if (!bean?.like_num.isNullOrBlank() && bean?.like_num?.toInt()!! > 0) {
                    getView<ImageView>(R.id.iv_like).setImageResource(R.mipmap.ic_love)
                    getView<ImageView>(R.id.iv_like).visibility = View.VISIBLE
                    getView<TextView>(R.id.tv_like_count).visibility = View.VISIBLE
                } else {
                    getView<ImageView>(R.id.iv_like).setImageResource(R.mipmap.ic_like)
                    getView<ImageView>(R.id.iv_like).visibility = View.GONE
                    getView<TextView>(R.id.tv_like_count).visibility = View.GONE
                }
                getView<ImageView>(R.id.iv_arrow).setOnClickListener {
                    // Null or 1 collapses and 0 expands; e.g. a 5-line comment left at state 0 by
                    // the pre-draw step expands on the first tap and collapses on the second.
                    if (bean?.state == null || bean?.state != 0) {
                        getView<TextView>(R.id.tv_comment_txt).maxLines = 3
                        getView<ImageView>(R.id.iv_arrow).setImageResource(R.mipmap.ic_arrow_down)
                        bean?.state = 0
                    } else {
                        getView<TextView>(R.id.tv_comment_txt).maxLines = getView<TextView>(R.id.tv_comment_txt).lineCount
                        getView<ImageView>(R.id.iv_arrow).setImageResource(R.mipmap.ic_arrow_up)
                        bean?.state = 1
                    }
                    setText(R.id.tv_comment_txt, bean?.description)
                }
                getView<TextView>(R.id.tv_comment_txt).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed before anything else so the measurement runs once per bind;
                        // returning false cancels the current drawing pass, so the row is drawn
                        // next with the updated maxLines and arrow.
                        getView<TextView>(R.id.tv_comment_txt).viewTreeObserver.removeOnPreDrawListener(this)
                        val lineCount = getView<TextView>(R.id.tv_comment_txt).lineCount
                        if (lineCount != 0 && lineCount != 1 && lineCount != 2 && lineCount != 3) {
                            getView<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                            getView<TextView>(R.id.tv_comment_txt).maxLines = 3
                            bean?.state = 0
                        } else {
                            getView<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        }
                        return false
                    }

                })
            }
        }
    }
}
