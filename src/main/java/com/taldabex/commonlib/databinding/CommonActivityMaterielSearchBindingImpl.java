/*
 * Keeps the views of the materiel search layout in step with an OrderSearchMaterielViewModel.
 * Fourteen observable fields on the view model each own one bit in mDirtyFlags. The view model
 * itself owns bit 0x4000 and a full refresh owns 0x8000. Setters and field-change callbacks only
 * set bits and ask for a rebind. executeBindings then takes and clears the bits under the lock,
 * reads only the dirty observables, moves its listeners onto them and writes the results to the
 * views. Six click listeners send every click back through _internalCallbackOnClick to the view
 * model's onBtnClick command.
 */
package com.taldabex.commonlib.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.taldabex.commonlib.R;
import com.taldabex.commonlib.order.adapter.MaterielCategoryAdapter;
import com.taldabex.commonlib.order.adapter.MaterielItemAdapter;
import com.taldabex.commonlib.order.viewmodel.OrderSearchMaterielViewModel;
import com.taldabex.qdui.roundwidget.QDRoundTextView;

import com.base.common.binding.CheckBoxBindingAdapter;
import com.taldabex.base.bindCommand.BindingCommand;
import com.taldabex.property.em.BR;
import com.taldabex.property.em.generated.callback.OnClickListener;

import shared.lib.base.view.ViewAdapters;

/**
 * Implements OnClickListener.Listener so that the six OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick, each with its own id.
 */
public class CommonActivityMaterielSearchBindingImpl extends CommonActivityMaterielSearchBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts view ids that carry no binding expression of their own into fixed slots 21 to 25 of the
     * bindings array. This lets mapBindings still find them so the constructor can hand them to
     * the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty, 21);
        sViewsWithIds.put(R.id.rl_search, 22);
        sViewsWithIds.put(R.id.rl_content_bottom_sheet, 23);
        sViewsWithIds.put(R.id.rl_top, 24);
        sViewsWithIds.put(R.id.rl_sheet, 25);
    }

    /**
     * Root view and three inner views that the superclass does not expose. bottomDivider and
     * listLayout are shown or hidden from showEmpty in executeBindings; coordinatorLayout and
     * contentLayout only have their tag cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.view.View bottomDivider;
    @NonNull
    private final android.widget.LinearLayout listLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    /**
     * One listener per clickable view, each created once in the constructor with an id from 1 to
     * 6; _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * Pending-change bits: 0x1 to 0x2000 for the fourteen observable slots in onFieldChange order,
     * 0x4000 for a new view model and 0x8000 for invalidateAll. Every read and write happens under
     * synchronized(this), and invalidateAll at the end of the constructor replaces the starting
     * -1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 26-slot array, using the layout's tags and
     * sViewsWithIds, before the private constructor casts each slot.
     */
    public CommonActivityMaterielSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private CommonActivityMaterielSearchBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Each slot index must match the layout's binding tags and sViewsWithIds or the cast hands
        // the wrong view to a field. The 14 is the number of observable slots, 0 to 13, that
        // updateRegistration may use.
        super(
                bindingComponent,
                root,
                14,
                (QDRoundTextView) bindings[18],
                (android.view.View) bindings[21],
                (EditText) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (ImageView) bindings[15],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.RelativeLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[23],
                (android.widget.RelativeLayout) bindings[22],
                (androidx.recyclerview.widget.RecyclerView) bindings[25],
                (android.widget.RelativeLayout) bindings[24],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (QDRoundTextView) bindings[16],
                (QDRoundTextView) bindings[3],
                (TextView) bindings[17],
                (View) bindings[19],
                (View) bindings[10]);
        // Clears the tag each bound view carried for lookup so that the layout's tags do not stay
        // on the live views.
        this.btnConfirm.setTag(null);
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivClear.setTag(null);
        this.ivStock.setTag(null);
        this.llBottom.setTag(null);
        // The root and three inner views come from slots 0, 1, 13 and 7 and are kept in this
        // class's own fields.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bottomDivider = (View) bindings[13];
        this.bottomDivider.setTag(null);
        this.listLayout = (LinearLayout) bindings[7];
        this.listLayout.setTag(null);
        this.rlBottom.setTag(null);
        this.rvCategory.setTag(null);
        this.rvMateriel.setTag(null);
        this.rvSelected.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClear.setTag(null);
        this.tvSelectCount.setTag(null);
        this.tvSelectText.setTag(null);
        this.tvSelectCountDesc.setTag(null);
        this.viewMask.setTag(null);
        this.viewBlackBg.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        clickListener4 = new OnClickListener(this, 4);
        // Listener ids go to views in executeBindings: 1 ivBack, 2 ivClear, 3 tvCancel, 4 tvClear,
        // 5 rlBottom and 6 btnConfirm.
        clickListener3 = new OnClickListener(this, 3);
        clickListener6 = new OnClickListener(this, 6);
        clickListener2 = new OnClickListener(this, 2);
        clickListener5 = new OnClickListener(this, 5);
        clickListener1 = new OnClickListener(this, 1);
        // Must come after the listeners exist, because the first executeBindings attaches them
        // under the 0x8000 bit.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8000 alone. Every mask tested in executeBindings includes
     * 0x8000, so the next pass rereads every field and also runs the listener and layout-manager
     * setup that only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, which includes right after construction because invalidateAll
     * leaves 0x8000.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. An object of
     * the wrong type for viewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderSearchMaterielViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is stored before 0x4000 is set, so the rebind that follows reads the new one.
     * 0x4000 is in every mask except the 0x8000-only block, so fields, adapters and the text
     * watcher are read again, but the click listeners and layout managers are not set again.
     */
    @Override
    public void setViewModel(@Nullable OrderSearchMaterielViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, and the switch
     * maps each slot to its handler and bit. An unknown slot returns false, which schedules no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectTextColorChange((ObservableInt) object, fieldId);
            case 1:
                return onShowSelectCountChange((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onShowEmptyChange((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onSelectCountChange((ObservableField<String>) object, fieldId);
            case 4:
                return onShowSearchClearChange((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onEditTextHintChange((ObservableField<String>) object, fieldId);
            case 6:
                return onBtnEnableChange((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onRlSearchBottomChange((ObservableField<Integer>) object, fieldId);
            case 8:
                return onSelectTextChange((ObservableField<String>) object, fieldId);
            case 9:
                return onShowBlackBgChange((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onSelectCountDescChange((ObservableField<String>) object, fieldId);
            case 11:
                return onStockIconChange((ObservableInt) object, fieldId);
            case 12:
                return onMaskVisibleChange((ObservableInt) object, fieldId);
            case 13:
                return onEtContentChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds viewModel.btnTextColor. Only a whole-object notification, BR._all, marks bit
     * 0x1; any other field id returns false. The thirteen handlers below follow the same pattern,
     * each with the next bit.
     */
    private boolean onSelectTextColorChange(ObservableInt ViewModelSelectTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowSelectCountChange(ObservableField<Boolean> ViewModelShowSelectCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowEmptyChange(ObservableField<Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectCountChange(ObservableField<String> ViewModelSelectCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowSearchClearChange(ObservableField<Boolean> ViewModelShowSearchClear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditTextHintChange(ObservableField<String> ViewModelEditTextHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onBtnEnableChange(ObservableField<Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds viewModel.badgeCount, whose value executeBindings uses as a bottom margin.
     */
    private boolean onRlSearchBottomChange(ObservableField<Integer> ViewModelRlSearchBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectTextChange(ObservableField<String> ViewModelSelectText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds viewModel.bottomSheetExpanded, which drives the visibility of viewBlackBg.
     */
    private boolean onShowBlackBgChange(ObservableField<Boolean> ViewModelShowBlackBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectCountDescChange(ObservableField<String> ViewModelSelectCountDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds viewModel.btnIconRes, the image resource for ivStock.
     */
    private boolean onStockIconChange(ObservableInt ViewModelStockIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaskVisibleChange(ObservableInt ViewModelMMaskVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 holds etContent. Apart from the full bits, its bit 0x2000 is the only one that
     * rewrites the text of etSearch.
     */
    private boolean onEtContentChange(ObservableField<String> ViewModelEtContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first read every value whose own bit or a covering bit is set, then
     * write only the views those bits affect. Example: a change to btnEnable sets only 0x40. 0x40
     * & 0xc040 is non-zero, so btnEnable is read and btnConfirm's enabled state is set; 0x40 &
     * 0xc020 is zero, so the hint is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or a field is null: false, 0 and null, which the
        // write phase then passes to the views.
        int viewModelSelectTextColor = 0;
        boolean viewModelShowSelectCountGet = false;
        boolean viewModelShowSearchClearViewModelShowSearchClearGet = false;
        boolean viewModelBtnEnableViewModelBtnEnableGet = false;
        int viewModelStockIcon = 0;
        boolean viewModelShowBlackBgViewModelShowBlackBgGet = false;
        String viewModelSelectCountDescGet = null;
        boolean viewModelShowEmptyGet = false;
        String viewModelSelectCountGet = null;
        String viewModelEditTextHintViewModelEditTextHintGet = null;
        String viewModelSelectTextGet = null;
        String viewModelEtContentViewModelEtContentGet = null;
        MaterielItemAdapter viewModelMaterielAdapter = null;
        MaterielItemAdapter viewModelSelectedAdapter = null;
        TextWatcher viewModelMEditChanged = null;
        MaterielCategoryAdapter viewModelCategoryAdapter = null;
        int viewModelRlSearchBottomGet = 0;
        int viewModelMaskVisible = 0;

        ObservableInt viewModelBtnTextColor = null;
        ObservableField<Boolean> viewModelSelectionActive = null;
        boolean viewModelShowEmptyNotShowEmpty = false;
        // Read once into a local so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        OrderSearchMaterielViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelMaterielCount = null;
        ObservableField<Boolean> viewModelShowSearchClear = null;
        ObservableField<String> viewModelEditTextHint = null;
        ObservableField<Boolean> viewModelBtnEnable = null;
        ObservableField<Integer> viewModelRlSearchBottom = null;
        ObservableField<String> viewModelSelectText = null;
        ObservableField<Boolean> viewModelBottomSheetExpanded = null;
        ObservableField<String> viewModelSelectCountDesc = null;
        ObservableInt viewModelBtnIconRes = null;
        ObservableInt viewModelMMaskVisible = null;
        ObservableField<Boolean> viewModelShowEmpty = null;
        ObservableField<String> viewModelEtContent = null;

        // 0xffff covers all sixteen bits; with none set, no value is read.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Adapters and the text watcher are read again only when the view model or everything
            // changes; a change to a single observable never touches them.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.materielAdapter
                    viewModelMaterielAdapter = viewModel.getMaterielAdapter();
                    // read viewModel.selectedAdapter
                    viewModelSelectedAdapter = viewModel.getSelectedAdapter();
                    // read viewModel.MEditChanged
                    viewModelMEditChanged = viewModel.getMEditChanged();
                    // read viewModel.categoryAdapter
                    viewModelCategoryAdapter = viewModel.getCategoryAdapter();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.btnTextColor
                    viewModelBtnTextColor = viewModel.getBtnTextColor();
                }
                // Moves the listener in slot 0 onto the current btnTextColor object and drops it
                // from any previous one; with null the slot is only cleared.
                updateRegistration(0, viewModelBtnTextColor);

                if (viewModelBtnTextColor != null) {
                    // read viewModel.btnTextColor.get()
                    viewModelSelectTextColor = viewModelBtnTextColor.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectionActive
                    viewModelSelectionActive = viewModel.getSelectionActive();
                }
                updateRegistration(1, viewModelSelectionActive);

                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // leads to false for tvSelectCount's visibility rather than a failure.
                viewModelShowSelectCountGet = ViewDataBinding.safeUnbox(viewModelSelectionActive != null ? viewModelSelectionActive.get() : null);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.getShowEmpty();
                }
                updateRegistration(2, viewModelShowEmpty);

                viewModelShowEmptyGet = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.get() : null);
                // The empty view gets showEmpty, while the divider and list layout get its
                // opposite.
                viewModelShowEmptyNotShowEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelShowEmptyGet));
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.materielCount
                    viewModelMaterielCount = viewModel.getMaterielCount();
                }
                updateRegistration(3, viewModelMaterielCount);

                // A null materielCount leaves the text null, and that null is what the write phase
                // sets on tvSelectCount.
                if (viewModelMaterielCount != null) {
                    // read viewModel.materielCount.get()
                    viewModelSelectCountGet = viewModelMaterielCount.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSearchClear
                    viewModelShowSearchClear = viewModel.getShowSearchClear();
                }
                updateRegistration(4, viewModelShowSearchClear);

                viewModelShowSearchClearViewModelShowSearchClearGet = ViewDataBinding.safeUnbox(viewModelShowSearchClear != null ? viewModelShowSearchClear.get() : null);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editTextHint
                    viewModelEditTextHint = viewModel.getEditTextHint();
                }
                updateRegistration(5, viewModelEditTextHint);

                if (viewModelEditTextHint != null) {
                    // read viewModel.editTextHint.get()
                    viewModelEditTextHintViewModelEditTextHintGet = viewModelEditTextHint.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.btnEnable
                    viewModelBtnEnable = viewModel.getBtnEnable();
                }
                updateRegistration(6, viewModelBtnEnable);

                viewModelBtnEnableViewModelBtnEnableGet = ViewDataBinding.safeUnbox(viewModelBtnEnable != null ? viewModelBtnEnable.get() : null);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.badgeCount
                    viewModelRlSearchBottom = viewModel.getBadgeCount();
                }
                updateRegistration(7, viewModelRlSearchBottom);

                // A null badgeCount becomes 0 through safeUnbox.
                viewModelRlSearchBottomGet = ViewDataBinding.safeUnbox(viewModelRlSearchBottom != null ? viewModelRlSearchBottom.get() : null);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectText
                    viewModelSelectText = viewModel.getSelectText();
                }
                updateRegistration(8, viewModelSelectText);

                if (viewModelSelectText != null) {
                    // read viewModel.selectText.get()
                    viewModelSelectTextGet = viewModelSelectText.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bottomSheetExpanded
                    viewModelBottomSheetExpanded = viewModel.getBottomSheetExpanded();
                }
                updateRegistration(9, viewModelBottomSheetExpanded);

                viewModelShowBlackBgViewModelShowBlackBgGet = ViewDataBinding.safeUnbox(viewModelBottomSheetExpanded != null ? viewModelBottomSheetExpanded.get() : null);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectSummary
                    viewModelSelectCountDesc = viewModel.getSelectSummary();
                }
                updateRegistration(10, viewModelSelectCountDesc);

                if (viewModelSelectCountDesc != null) {
                    // read viewModel.selectSummary.get()
                    viewModelSelectCountDescGet = viewModelSelectCountDesc.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.btnIconRes
                    viewModelBtnIconRes = viewModel.getBtnIconRes();
                }
                updateRegistration(11, viewModelBtnIconRes);

                if (viewModelBtnIconRes != null) {
                    // read viewModel.btnIconRes.get()
                    viewModelStockIcon = viewModelBtnIconRes.get();
                }
            }
            // 0xd000 and 0xe000 add the bit of maskVisible or etContent to the view-model and full
            // bits, 0xc000; the other blocks use 0xc000 plus their own bit.
            if ((dirtyFlags & 0xd000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MMaskVisible
                    viewModelMMaskVisible = viewModel.getMMaskVisible();
                }
                updateRegistration(12, viewModelMMaskVisible);

                if (viewModelMMaskVisible != null) {
                    // read viewModel.MMaskVisible.get()
                    viewModelMaskVisible = viewModelMMaskVisible.get();
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.etContent
                    viewModelEtContent = viewModel.getEtContent();
                }
                updateRegistration(13, viewModelEtContent);

                if (viewModelEtContent != null) {
                    // read viewModel.etContent.get()
                    viewModelEtContentViewModelEtContentGet = viewModelEtContent.get();
                }
            }
        }

        // Write phase: each block tests the same mask as its read block, so it only writes values
        // that were read in this pass.
        if ((dirtyFlags & 0xc040L) != 0) {
            this.btnConfirm.setEnabled(viewModelBtnEnableViewModelBtnEnableGet);
        }
        // Only invalidateAll sets 0x8000, so the click listeners and the layout managers of
        // rvCategory and rvSelected are set in this block and not on a view-model change.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnConfirm.setOnClickListener(clickListener6);
            this.ivBack.setOnClickListener(clickListener1);
            this.ivClear.setOnClickListener(clickListener2);
            this.rlBottom.setOnClickListener(clickListener5);
            CheckBoxBindingAdapter.setLayoutManager(this.rvCategory, 0);
            CheckBoxBindingAdapter.setLayoutManager(this.rvSelected, 0);
            this.tvCancel.setOnClickListener(clickListener3);
            this.tvClear.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            CheckBoxBindingAdapter.setVisible(this.empty, viewModelShowEmptyGet);
            CheckBoxBindingAdapter.setVisible(this.bottomDivider, viewModelShowEmptyNotShowEmpty);
            CheckBoxBindingAdapter.setVisible(this.listLayout, viewModelShowEmptyNotShowEmpty);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.etSearch.setHint(viewModelEditTextHintViewModelEditTextHintGet);
        }
        // TextViewBindingAdapter.setText leaves the field as it is when the text is unchanged, so
        // rewriting the same etContent does not reset the cursor.
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, viewModelEtContentViewModelEtContentGet);
        }
        // Adapters and the watcher come from the view model read in the first phase and are
        // written only when 0x4000 or 0x8000 is set.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.etSearch.addTextChangedListener(viewModelMEditChanged);

            CheckBoxBindingAdapter.setAdapter(this.rvCategory, viewModelCategoryAdapter);
            CheckBoxBindingAdapter.setAdapter(this.rvMateriel, viewModelMaterielAdapter);
            CheckBoxBindingAdapter.setAdapter(this.rvSelected, viewModelSelectedAdapter);
        }

        if ((dirtyFlags & 0xc010L) != 0) {
            CheckBoxBindingAdapter.setVisible(this.ivClear, viewModelShowSearchClearViewModelShowSearchClearGet);
            CheckBoxBindingAdapter.setVisible(this.tvCancel, viewModelShowSearchClearViewModelShowSearchClearGet);
        }
        // When btnIconRes or the view model is missing, setImageResource gets 0.
        if ((dirtyFlags & 0xc800L) != 0) {
            ViewAdapters.setImageResource(this.ivStock, viewModelStockIcon);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The int from badgeCount is widened to float and used as the bottom margin of both
            // llBottom and viewMask, so the two stay aligned; a value of 48 is passed as 48.0f.
            float viewModelRlSearchBottomMargin = viewModelRlSearchBottomGet;
            ViewAdapters.setMarginBottom(this.llBottom, viewModelRlSearchBottomMargin);
            ViewAdapters.setMarginBottom(this.viewMask, viewModelRlSearchBottomMargin);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            CheckBoxBindingAdapter.setVisible(this.tvSelectCount, viewModelShowSelectCountGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectCount, viewModelSelectCountGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectText, viewModelSelectTextGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectCountDesc, viewModelSelectCountDescGet);
        }
        // The color from btnTextColor goes to tvSelectCountDesc, not to a button.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.tvSelectCountDesc.setTextColor(viewModelSelectTextColor);
        }
        // maskVisible goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or
        // GONE. A null field leaves 0, which is VISIBLE.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.viewMask.setVisibility(viewModelMaskVisible);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            CheckBoxBindingAdapter.setVisible(this.viewBlackBg, viewModelShowBlackBgViewModelShowBlackBgGet);
        }
    }

    /**
     * All six ids take the same steps: get the current view model, get its onBtnClick command and
     * run it with the clicked view, doing nothing if either is null. The view passed to execute is
     * the only thing that tells the six sources apart.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        OrderSearchMaterielViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onBtnClick
        BindingCommand<View> viewModelOnBtnClick = null;
        // viewModel.onBtnClick != null
        boolean viewModelOnBtnClickJavaLangObjectNull = false;

        // The ids are the ones given to the listeners in the constructor; an id outside 1 to 6
        // does nothing.
        switch (sourceId) {
            case 4: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnBtnClick = viewModel.getOnBtnClick();

                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {
                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnBtnClick = viewModel.getOnBtnClick();

                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {
                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnBtnClick = viewModel.getOnBtnClick();

                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {
                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnBtnClick = viewModel.getOnBtnClick();

                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {
                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnBtnClick = viewModel.getOnBtnClick();

                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {
                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnBtnClick = viewModel.getOnBtnClick();

                    viewModelOnBtnClickJavaLangObjectNull = (viewModelOnBtnClick) != (null);
                    if (viewModelOnBtnClickJavaLangObjectNull) {
                        viewModelOnBtnClick.execute(callbackArg_0);
                    }
                }
                break;
            }
        }
    }

}
