package com.taldabex.property.em.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import com.taldabex.base.bindCommand.BindingAction
import com.taldabex.base.bindCommand.BindingCommand
import com.taldabex.base.viewModel.BaseViewModel
import common.framework.base.repository.BaseRepository
import frame.core.base.binding.NavigationEvent

/**
 * The EM main screen: its title; back closes the screen, the view-change button is handed to the
 * screen as an event.
 */
class EmMainViewModel : BaseViewModel<BaseRepository>() {
    val titleText = ObservableField("")
    val backOnClick = BindingCommand<Any>(BindingAction { backEvent.value = NavigationEvent(2) })
    val viewChangeClick = BindingCommand<View> { liveEvent.value = NavigationEvent(VIEW_CHANGE, it) }

    companion object {
        const val VIEW_CHANGE = 1
    }
}
