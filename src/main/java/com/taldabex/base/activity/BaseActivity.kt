/*
 * A screen subclass names its layout and binding variable. onCreate builds the shared frame,
 * inflates that layout into the frame's content slot and finds the view model class by reflection.
 * It then wires the view model's events and calls listenObservable, initView and initData in that
 * order, so all three can already use binding and vm.
 */
package com.taldabex.base.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.base.viewModel.ToolbarViewModel
import com.taldabex.commonlib.R
import java.lang.reflect.ParameterizedType

/**
 * Base of the data-binding screens: a title bar over the layout of [getLayoutId], bound to a view
 * model of the type argument VM under [getVariableId]. The view model's back event finishes the
 * screen; its loading state shows or hides the loading view.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var vm: VM
    lateinit var mContext: Context
    val toolbarViewModel = ToolbarViewModel()
    private lateinit var titleLayout: View
    private lateinit var loadingView: View

    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun listenObservable()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.base_activity_layout)
        titleLayout = findViewById(R.id.base_title_layout)
        loadingView = findViewById(R.id.base_loading)
        val titleText = findViewById<TextView>(R.id.base_title_text)
        // Back runs through onBackClick, so a screen can replace it, as
        // KeyboardAdjustUtil.initTitleLayout does, without touching this click listener.
        toolbarViewModel.onBackClick = { finish() }
        findViewById<View>(R.id.base_title_back).setOnClickListener { toolbarViewModel.onBackClick() }
        // The title view copies titleText on every change, which is how setTitleText reaches the
        // screen.
        toolbarViewModel.titleText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                titleText.text = toolbarViewModel.titleText.get()
            }
        })
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), findViewById<ViewGroup>(R.id.base_content), true)
        // Only the direct superclass's type arguments are read, so a subclass must extend
        // BaseActivity directly with concrete types; index 1 is VM, e.g. BaseActivity<FooBinding,
        // FooViewModel> gives FooViewModel.
        val type = javaClass.genericSuperclass as ParameterizedType
        vm = ViewModelProvider(this)[type.actualTypeArguments[1] as Class<VM>]
        binding.setVariable(getVariableId(), vm)
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the bound
        // views.
        binding.lifecycleOwner = this
        vm.backEvent.observe(this) { finish() }
        vm.loading.observe(this) { loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        listenObservable()
        initView()
        initData()
    }

    fun dismissTitleLayout() {
        titleLayout.visibility = View.GONE
    }

    fun setTitleText(title: String) {
        toolbarViewModel.setTitle(title)
    }

    fun setTitleText(@StringRes titleId: Int) {
        setTitleText(getString(titleId))
    }
}
