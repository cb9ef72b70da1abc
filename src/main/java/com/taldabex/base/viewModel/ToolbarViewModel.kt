package com.taldabex.base.viewModel

import androidx.databinding.ObservableField

/**
 * The title bar of a base screen: its text, and what its back button does.
 */
class ToolbarViewModel {
    val titleText = ObservableField("")
    var onBackClick: () -> Unit = {}

    fun setTitle(title: String) {
        titleText.set(title)
    }
}
