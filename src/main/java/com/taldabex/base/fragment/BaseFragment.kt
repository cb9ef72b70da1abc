/*
 * onCreateView builds the frame and the binding and finds the view model from the direct
 * superclass's second type argument. onViewCreated then wires the view model's events and calls
 * initView, listenObservable and initData, in a different order from the screen base. No title
 * text or back button is wired here.
 */
package com.taldabex.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.commonlib.R
import java.lang.reflect.ParameterizedType

/**
 * Base of the data-binding fragments, as [com.taldabex.base.activity.BaseActivity] for screens:
 * the layout of [getLayoutId] under a title bar, bound to a view model of the type argument VM.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    lateinit var binding: B
    lateinit var vm: VM
    lateinit var mActivity: FragmentActivity
    private lateinit var titleLayout: View
    private lateinit var loadingView: View

    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun listenObservable()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = requireActivity()
        // The frame is inflated without attaching, because the fragment manager adds the returned
        // root to the container itself.
        val root = inflater.inflate(R.layout.base_activity_layout, container, false)
        titleLayout = root.findViewById(R.id.base_title_layout)
        loadingView = root.findViewById(R.id.base_loading)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), root.findViewById(R.id.base_content), true)
        val type = javaClass.genericSuperclass as ParameterizedType
        // ViewModelProvider(this) scopes the view model to the fragment, not its activity, so each
        // fragment of one screen gets its own.
        vm = ViewModelProvider(this)[type.actualTypeArguments[1] as Class<VM>]
        binding.setVariable(getVariableId(), vm)
        // The view lifecycle owner stops binding updates once the view is destroyed, even while
        // the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back event finishes the whole host activity, not just this fragment.
        vm.backEvent.observe(viewLifecycleOwner) { mActivity.finish() }
        vm.loading.observe(viewLifecycleOwner) { loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        initView()
        listenObservable()
        initData()
    }

    fun dismissTitleLayout() {
        titleLayout.visibility = View.GONE
    }
}
