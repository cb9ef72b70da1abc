package com.taldabex.base.viewModel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.StringUtils
import common.framework.base.repository.BaseRepository
import frame.core.base.binding.NavigationEvent
import java.lang.reflect.ParameterizedType

/**
 * Base of the view models. [repository] is an instance of the type argument R; [liveEvent] carries
 * results to the screen, [backEvent] closes it, [loading] tells it to show loading or content.
 */
abstract class BaseViewModel<R> : ViewModel() {
    val liveEvent = MutableLiveData<NavigationEvent>()
    val backEvent = MutableLiveData<NavigationEvent>()
    val loading = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.rawType != BaseViewModel::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        (type.actualTypeArguments[0] as Class<R>).getDeclaredConstructor().newInstance()
    }

    fun showLoading() {
        loading.postValue(true)
    }

    fun showContent() {
        loading.postValue(false)
    }

    fun getValuesString(@StringRes id: Int): String = StringUtils.getString(id)

    open fun cleared() {
        (repository as? BaseRepository)?.clear()
    }

    override fun onCleared() {
        super.onCleared()
        cleared()
    }
}
