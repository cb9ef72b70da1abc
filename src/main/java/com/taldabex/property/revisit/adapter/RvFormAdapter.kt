/*
 * Binds each list item according to its class. Form beans are sent by type to a text field, a
 * column of check boxes, an image grid or a rating bar. The questionnaire's custom and score
 * entries are shown read-only. convert first hides all four areas and detaches the old text
 * watcher, then the matching helper reveals its area. Recycled rows therefore neither show another
 * row's widgets nor write into another bean.
 */
package com.taldabex.property.revisit.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.property.revisit.R
import com.taldabex.property.revisit.bean.RvFormBean
import com.taldabex.property.revisit.bean.RvFormRuleBean
import com.taldabex.property.revisit.bean.RvVisitQuesDetail
import common.base.ui.util.TextWatcherFactory

/**
 * Rows of a revisit form: one per RvFormBean by its type (1/11 text, 2 single and 3 multiple
 * choice, 4 images, 12 score), and the answered rows of a revisit questionnaire. When editable,
 * what the user enters goes into the bean.
 */
class RvFormAdapter(private val editable: Boolean) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.rv_item_form) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val etText = holder.getView<EditText>(R.id.et_text)
        // a recycled row drops the watcher of the bean it showed before
        (etText.tag as? TextWatcher)?.let { etText.removeTextChangedListener(it) }
        // Cleared so the tag never holds a watcher that has been removed. A read-only row keeps it
        // null.
        etText.tag = null
        // Because all four areas are hidden first, a form bean whose type matches no case shows
        // only its title.
        holder.setGone(R.id.et_text, true).setGone(R.id.ll_options, true)
            .setGone(R.id.rv_photo, true).setGone(R.id.ll_score, true)
        when (item) {
            is RvFormBean -> convertForm(holder, item, etText)
            is RvVisitQuesDetail.VisitCustom -> {
                holder.setText(R.id.tv_title, item.customName)
                showText(holder, etText, item.customValue, false)
            }
            is RvVisitQuesDetail.VisitScoreCustom -> {
                holder.setText(R.id.tv_title, item.scoreName)
                showScore(holder, item.score, false) {}
            }
        }
    }

    private fun convertForm(holder: BaseViewHolder, item: RvFormBean, etText: EditText) {
        val name = item.name ?: ""
        // Only isRequired == 1 marks the title. Any other value, null included, shows the plain
        // name, and a null name becomes empty.
        holder.setText(R.id.tv_title, if (item.isRequired == 1) TextWatcherFactory.markRequired(name) else name)
        // A bean with no rule gets a new empty one stored back onto it. The text and score
        // callbacks below then always write into the bean's own rule.
        val rule = item.subsidiaryDTO ?: RvFormRuleBean().also { item.subsidiaryDTO = it }
        when (item.type) {
            1, 11 -> {
                // Type 1 is single-line and type 11 multi-line. The setting is applied on every
                // bind, because recycled rows keep it.
                etText.isSingleLine = item.type == 1
                // The text is set before the watcher is added, so filling the field does not write
                // back into the rule.
                showText(holder, etText, rule.textDescription, editable)
                if (editable) {
                    val watcher = TextWatcherFactory.createTextWatcher { rule.textDescription = it.toString() }
                    etText.addTextChangedListener(watcher)
                    // Kept in the tag so the next convert of this row can remove it.
                    etText.tag = watcher
                }
            }
            2, 3 -> {
                val llOptions = holder.getView<LinearLayout>(R.id.ll_options)
                llOptions.visibility = View.VISIBLE
                // The options are rebuilt on every bind; check boxes are never carried over from a
                // previous row.
                llOptions.removeAllViews()
                val words = rule.customWordList ?: arrayListOf()
                words.forEach { word ->
                    llOptions.addView(CheckBox(context).apply {
                        text = word.word
                        isChecked = word.isCheck == 1
                        isEnabled = editable
                        setOnClickListener {
                            // single choice keeps only the tapped option checked
                            if (item.type == 2) words.forEach { it.isCheck = 0 }
                            // isChecked already shows the tap when the click listener runs.
                            // Example, single choice with A checked: tapping B clears every
                            // option, sets B to 1, and the loop then shows A unchecked and B
                            // checked. Tapping a checked single-choice option leaves none checked.
                            word.isCheck = if (isChecked) 1 else 0
                            // Child i matches words[i] because the boxes were added in the same
                            // order as words.
                            for (i in 0 until llOptions.childCount) {
                                (llOptions.getChildAt(i) as CheckBox).isChecked = words[i].isCheck == 1
                            }
                        }
                    })
                }
            }
            4 -> {
                val rvPhoto = holder.getView<RecyclerView>(R.id.rv_photo)
                rvPhoto.visibility = View.VISIBLE
                // Three images per row. The layout manager is replaced on every bind.
                rvPhoto.layoutManager = GridLayoutManager(context, 3)
                // A null list is replaced by an empty one on the bean before the adapter takes it,
                // so the non-null assertion below holds.
                if (item.localMediaList == null) {
                    item.localMediaList = ArrayList()
                }
                // the image adapter adds the picked images to the bean's own list
                rvPhoto.adapter = CommonImageAdapter(item.localMediaList!!, editable, "1", 9, true)
            }
            // The callback stores each user rating into the rule the bean owns.
            12 -> showScore(holder, rule.rulesScore, editable) { rule.rulesScore = it }
        }
    }

    private fun showText(holder: BaseViewHolder, etText: EditText, text: String?, canEdit: Boolean) {
        holder.setGone(R.id.et_text, false)
        // Null text leaves the field empty.
        etText.setText(text)
        etText.isEnabled = canEdit
    }

    private fun showScore(holder: BaseViewHolder, score: Float?, canEdit: Boolean, changed: (Float) -> Unit) {
        holder.setGone(R.id.ll_score, false)
        val ratingBar = holder.getView<RatingBar>(R.id.rating_bar)
        // The old listener is removed before the rating is set. Restoring a value on a recycled
        // row therefore does not fire the previous row's callback.
        ratingBar.onRatingBarChangeListener = null
        ratingBar.setIsIndicator(!canEdit)
        ratingBar.rating = score ?: 0f
        // The label truncates toward zero, so a rating of 3.5 shows as 3, and a null score shows
        // 0.
        holder.setText(R.id.tv_score, context.getString(R.string.rv_score_format, (score ?: 0f).toInt()))
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                changed(rating)
                holder.setText(R.id.tv_score, context.getString(R.string.rv_score_format, rating.toInt()))
            }
        }
    }
}
