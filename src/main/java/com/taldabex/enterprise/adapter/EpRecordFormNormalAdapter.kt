/*
 * Displays a read-only list of inspection record items: each row gets a numbered title,
 * supplementary text, an optional photo grid and an optional remark, and its numeric operateType
 * then picks one binder for the answer area. Each binder hides the answer widgets it does not use,
 * so a recycled row does not keep widgets shown for an earlier item. Option lists are parsed from
 * the item's subsidiaryRuleStr JSON on each bind. Radio buttons are disabled so the user cannot
 * change them. Their group listener swaps the left-hand checkbox drawables so the icons follow the
 * checked state.
 */
package com.taldabex.enterprise.adapter

import android.graphics.Color
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.base.ui.util.DisplayUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.taldabex.commonlib.adapter.CommonImageAdapter
import com.taldabex.commonlib.app.BaseApplication
import com.taldabex.commonlib.bean.OptionsDto
import com.taldabex.commonlib.bean.Standard
import com.taldabex.commonlib.bean.SubsidiaryRule
import com.taldabex.commonlib.order.adapter.OrderItemMultiChoiceAdapter
import com.taldabex.enterprise.R
import com.taldabex.qdskin.widget.SkinCompatRadioButton

class EpRecordFormNormalAdapter(list: ArrayList<Standard>?) :
    BaseQuickAdapter<Standard, BaseViewHolder>(R.layout.ep_record_form_item, list) {


    override fun convert(holder: BaseViewHolder, item: Standard) {

        // A row whose operateType is null gets no binding at all, not even its title.
        if (item.operateType == null) {
            return
        }
        // The step number comes from the adapter position, so position 0 shows step 1, followed
        // directly by standardName.
        holder.setText(
            R.id.tv_title,
            String.format(
                Utils.getApp().getString(R.string.fm_plan_order_inspection_item_step_tip),
                holder.adapterPosition + 1
            ) + item.standardName
        )
        // The text set here is read again by bindTextContent, which decides visibility from it, so
        // this assignment must come before the operateType dispatch.
        val tv_content = holder.getView<TextView>(R.id.tv_content)

        //设置补充说明内容
        if (item.actualValue.isNullOrEmpty()) {
            // actualValue takes precedence over defaultValue. If both are empty, the text is
            // cleared.
            tv_content.text = item.defaultValue
        } else {
            tv_content.text = item.actualValue
        }
        //设置图片内容
        if (item.photoUrlList.isNullOrEmpty()) {
            holder.setGone(R.id.rv_photo, true)
        } else {
            holder.setVisible(R.id.rv_photo, true)
            val rv_photo = holder.getView<RecyclerView>(R.id.rv_photo)
            // Photos are laid out three per row, so five URLs fill two rows.
            rv_photo.layoutManager = GridLayoutManager(context, 3)
            // Each URL is wrapped as a LocalMedia with only its path set, because
            // CommonImageAdapter takes LocalMedia items.
            val images = ArrayList<LocalMedia>()
            item.photoUrlList?.forEach {
                images.add(LocalMedia().apply {
                    this.path = it
                })
            }
            rv_photo.adapter = CommonImageAdapter(images, false, "1", images.size, false)
        }
        if (item.remark.isNullOrEmpty()) {
            holder.setGone(R.id.tv_remark, true)
        } else {
            holder.setVisible(R.id.tv_remark, true)
            holder.setText(R.id.tv_remark, "备注：" + item.remark)
        }

        // A non-numeric operateType is turned into 0 by the catch, so no binder runs; for example
        // "4" binds multiple choice and "x" binds nothing.
        val operateType = item.operateType!!
        try {
            Integer.valueOf(operateType)
        } catch (e: Exception) {
            0
        }.apply {
            when (this) {
                1 -> {
                    bindCheckGroup(holder, item)
                }
                2 -> {
                    // Types 2, 3 and 5 share the same text-only display.
                    bindTextContent(holder, item)
                }
                3 -> {
                    bindTextContent(holder, item)
                }
                4 -> {
                    bindMultiChoice(holder, item)
                }
                5 -> {
                    bindTextContent(holder, item)
                }
                6 -> {
                    bindPlainText(holder, item)
                }
                9 -> {
                    bindChoiceGroup(holder, item)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Shows the multiple-choice list and marks every option whose optionNum appears in
     * actualValue.
     */
    private fun bindMultiChoice(holder: BaseViewHolder, standard: Standard) {
        holder.setGone(R.id.tv_content, true)
        holder.setGone(R.id.rg_check_group, true)
        holder.setGone(R.id.rg_choice_group, true)
        holder.setVisible(R.id.rlv_multi_choice, true)
        val rlv_multi_choice = holder.getView<RecyclerView>(R.id.rlv_multi_choice)
        // The rule is parsed again on each bind whenever the JSON string is present, so the
        // options come back fresh. Otherwise an earlier parsed subsidiaryRule is used as it is.
        if (standard.subsidiaryRuleStr != null) standard.subsidiaryRule =
            GsonUtils.fromJson(standard.subsidiaryRuleStr, SubsidiaryRule::class.java)
        standard.subsidiaryRule?.optionsDtos?.let {
            if (!standard.actualValue.isNullOrEmpty()) {
                // actualValue is split on ";", so "A;C" checks the options numbered A and C.
                // Answers that match no optionNum are ignored.
                val answerlist = standard.actualValue?.split(";")
                answerlist?.forEach { answer ->
                    it.forEach { dao ->
                        if (answer == dao.optionNum) {
                            // Options are only ever set checked here, never cleared.
                            dao.setCheck(true)
                        }
                    }
                }
            }
            rlv_multi_choice.layoutManager = LinearLayoutManager(BaseApplication.getAppContext())
            rlv_multi_choice.adapter = OrderItemMultiChoiceAdapter(false, it)
        }
    }

    /**
     * Type 6 shows only the shared title, photos and remark, with every answer widget hidden.
     */
    private fun bindPlainText(holder: BaseViewHolder, standard: Standard) {
        holder.setGone(R.id.tv_content, true)
        holder.setGone(R.id.rlv_multi_choice, true)
        holder.setGone(R.id.rg_check_group, true)
        holder.setGone(R.id.rg_choice_group, true)
    }

    /**
     * Rebuilds the single-choice radio group from the parsed options on each bind, one disabled
     * button per option.
     */
    private fun bindChoiceGroup(holder: BaseViewHolder, standard: Standard) {
        holder.setGone(R.id.tv_content, true)
        holder.setGone(R.id.rlv_multi_choice, true)
        holder.setGone(R.id.rg_check_group, true)
        holder.setVisible(R.id.rg_choice_group, true)
        val rg_choice_group = holder.getView<RadioGroup>(R.id.rg_choice_group)
        // The listener is attached before any button is added and checked, so the checks made in
        // addOptionButton already update the icons.
        rg_choice_group.setOnCheckedChangeListener { radioGroup, checkedId ->
            updateRadioIcons(radioGroup, checkedId)
        }
        // Buttons from a previously bound item are removed first, so options are not added twice
        // on a recycled row.
        rg_choice_group.removeAllViews()
        if (standard.subsidiaryRuleStr != null) standard.subsidiaryRule =
            GsonUtils.fromJson(standard.subsidiaryRuleStr, SubsidiaryRule::class.java)
        standard.subsidiaryRule?.optionsDtos?.let { list ->
            list.forEachIndexed { index, dto ->
                addOptionButton(dto, index, rg_choice_group, standard)
            }
        }
    }

    private fun addOptionButton(
        dto: OptionsDto,
        num: Int,
        rg_choice_group: RadioGroup,
        standard: Standard
    ) {
        // Builds one option button whose id is its list index, which is the id updateRadioIcons
        // compares with checkedId.
        val skinCompatRadioButton = SkinCompatRadioButton(rg_choice_group.context)
        // The default radio circle is removed and a left compound drawable is used instead. It
        // starts unchecked and is switched by the group listener.
        skinCompatRadioButton.buttonDrawable = null
        skinCompatRadioButton.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.checkbox_vector_drawable_unchecked, 0, 0, 0
        )
        skinCompatRadioButton.compoundDrawablePadding = DisplayUtil.dp2px(8)
        skinCompatRadioButton.setQdTextColor(R.color.qd_base_c3)
        skinCompatRadioButton.textSize = 15f
        skinCompatRadioButton.text = dto.optionNum
        skinCompatRadioButton.id = num
        skinCompatRadioButton.includeFontPadding = false
        skinCompatRadioButton.setBackgroundColor(Color.TRANSPARENT)
        rg_choice_group.addView(
            skinCompatRadioButton,
            RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // A saved answer decides the selection by exact match on optionNum. Without one, the
        // option whose type is "1" is preselected.
        if (!standard.actualValue.isNullOrEmpty()) {
            skinCompatRadioButton.isChecked = standard.actualValue == dto.optionNum
        } else {
            skinCompatRadioButton.isChecked = dto.type == "1"
        }
        // Disabling keeps the list display-only, while the checked state set just above still
        // drives the icons.
        skinCompatRadioButton.isEnabled = false
    }

    /**
     * 更新 RadioGroup 中每个 RadioButton 的图标状态
     * @param checkedId 当前选中的 RadioButton 的 ID
     */
    private fun updateRadioIcons(radioGroup: RadioGroup, checkedId: Int) {

        // Only the child whose id equals checkedId gets the checked drawable, and every other
        // child is reset to unchecked.
        for (i in 0 until radioGroup.childCount) {
            val radioButton = radioGroup.getChildAt(i)
            if (radioButton.id == checkedId) {
                (radioGroup.getChildAt(i) as RadioButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.checkbox_vector_drawable_checked, 0, 0, 0
                    )
            } else {
                (radioGroup.getChildAt(i) as RadioButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.checkbox_vector_drawable_unchecked, 0, 0, 0
                    )
            }
        }
    }

    /**
     * Binds the fixed two-button rb_yes/rb_no group for type 1.
     */
    private fun bindCheckGroup(holder: BaseViewHolder, standard: Standard) {
        holder.setGone(R.id.tv_content, true)
        holder.setGone(R.id.rlv_multi_choice, true)
        holder.setGone(R.id.rg_choice_group, true)
        holder.setVisible(R.id.rg_check_group, true)
        val rg_check_group = holder.getView<RadioGroup>(R.id.rg_check_group)
        // Set before the isChecked calls below so that those calls also swap the icons.
        rg_check_group.setOnCheckedChangeListener { radioGroup, checkedId ->
            updateCheckIcons(radioGroup, checkedId)
        }
        holder.getView<RadioButton>(R.id.rb_yes).isEnabled = false
        holder.getView<RadioButton>(R.id.rb_no).isEnabled = false
        // The saved answer wins. defaultValue "1" means yes and any other non-empty default means
        // no. If both values are empty, neither button is set here.
        if (standard.actualValue.isNullOrEmpty()) {
            if (!standard.defaultValue.isNullOrEmpty()) {
                if (standard.defaultValue == "1") {
                    holder.getView<RadioButton>(R.id.rb_yes).isChecked = true
                } else {
                    holder.getView<RadioButton>(R.id.rb_no).isChecked = true
                }
            }
        } else {
            // Only the exact literal "是" selects yes, and any other saved value selects no.
            if (standard.actualValue == "是") {
                holder.getView<RadioButton>(R.id.rb_yes).isChecked = true
            } else {
                holder.getView<RadioButton>(R.id.rb_no).isChecked = true
            }
        }
    }

    /**
     * 更新 RadioGroup 中每个 RadioButton 的图标状态
     * @param checkedId 当前选中的 RadioButton 的 ID
     */
    private fun updateCheckIcons(radioGroup: RadioGroup, checkedId: Int) {

        for (i in 0 until radioGroup.childCount) {
            // Uses the core-ktx get operator, which is the same child that getChildAt(i) returns
            // below.
            val radioButton = radioGroup[i]
            if (radioButton.id == checkedId) {
                (radioGroup.getChildAt(i) as RadioButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.checkbox_vector_drawable_checked, 0, 0, 0
                    )
            } else {
                (radioGroup.getChildAt(i) as RadioButton)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.checkbox_vector_drawable_unchecked, 0, 0, 0
                    )
            }
        }

    }

    /**
     * Shows tv_content only if convert left it non-empty, so an item with no actual or default
     * value shows no empty text box.
     */
    private fun bindTextContent(holder: BaseViewHolder, standard: Standard) {
        holder.setGone(R.id.rlv_multi_choice, true)
        holder.setGone(R.id.rg_check_group, true)
        holder.setGone(R.id.rg_choice_group, true)
        if (holder.getView<TextView>(R.id.tv_content).text.toString().isNotEmpty()) {
            holder.setVisible(R.id.tv_content, true)
        } else {
            holder.setGone(R.id.tv_content, true)
        }
    }
}
