/*
 * Turns a layout id into its binding implementation for the data binding runtime. getDataBinder
 * compares the id with 17 layouts in turn and builds the matching BindingImpl on the given view,
 * drawing classes from the check, commonlib, em, enterprise, revisit, point and qm packages. All
 * ids come from com.taldabex.property.R, so a new bound layout in any of these modules gets a
 * binding through this mapper only once it has its own line here. The other lookups answer null or
 * 0, so only lookups of a single root view by layout id are served.
 */
package com.taldabex.property;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps each layout that has a binding class to it (what the databinding compiler would
 * generate), for every module package: they share one resource table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root view goes straight to the constructor, which finds the bound child views
        // itself; since resource ids are distinct, at most one check can match.
        if (layoutId == R.layout.check_item_order_info) return new com.taldabex.property.check.databinding.CheckItemOrderInfoBindingImpl(component, view);
        if (layoutId == R.layout.check_item_standard_detail) return new com.taldabex.property.check.databinding.CheckItemStandardDetailBindingImpl(component, view);
        if (layoutId == R.layout.check_item_standard_undone) return new com.taldabex.property.check.databinding.CheckItemStandardUndoneBindingImpl(component, view);
        if (layoutId == R.layout.common_activity_materiel_search) return new com.taldabex.commonlib.databinding.CommonActivityMaterielSearchBindingImpl(component, view);
        if (layoutId == R.layout.common_activity_offline_order_list) return new com.taldabex.commonlib.databinding.CommonActivityOfflineOrderListBindingImpl(component, view);
        if (layoutId == R.layout.common_activity_order_filter) return new com.taldabex.commonlib.databinding.CommonActivityOrderFilterBindingImpl(component, view);
        if (layoutId == R.layout.common_item_order_filtrate_project) return new com.taldabex.commonlib.databinding.CommonItemOrderFiltrateProjectBindingImpl(component, view);
        if (layoutId == R.layout.common_view_layout_empty_data) return new com.taldabex.commonlib.databinding.CommonViewLayoutEmptyDataBindingImpl(component, view);
        if (layoutId == R.layout.common_item_step_info) return new com.taldabex.commonlib.databinding.CommonItemStepInfoBindingImpl(component, view);
        if (layoutId == R.layout.common_layout_order_bottom_btn) return new com.taldabex.commonlib.databinding.CommonLayoutOrderBottomBtnBindingImpl(component, view);
        if (layoutId == R.layout.em_activity_main) return new com.taldabex.property.em.databinding.EmActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.ep_ac_record_form) return new com.taldabex.enterprise.databinding.EpAcRecordFormBindingImpl(component, view);
        if (layoutId == R.layout.rv_activity_evaluate) return new com.taldabex.property.revisit.databinding.RvActivityEvaluateBindingImpl(component, view);
        if (layoutId == R.layout.rv_activity_question_detail) return new com.taldabex.property.revisit.databinding.RvActivityQuestionDetailBindingImpl(component, view);
        if (layoutId == R.layout.point_item_unfold_order) return new com.taldabex.property.point.databinding.PointItemUnfoldOrderBindingImpl(component, view);
        if (layoutId == R.layout.point_item_standard_undo) return new com.taldabex.property.point.databinding.PointItemStandardUndoBindingImpl(component, view);
        if (layoutId == R.layout.qm_order_info) return new com.taldabex.property.qm.databinding.QmOrderInfoBindingImpl(component, view);
        // A layout not on the list gets null rather than an exception.
        return null;
    }

    /**
     * Layouts inflated into several root views are not mapped; every id gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Every tag maps to 0, so no layout is found by its binding tag through this mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No BR id is given a name here; every id converts to null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
