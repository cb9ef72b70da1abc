package com.taldabex.property.viewmodel

import com.taldabex.base.viewModel.BaseViewModel
import common.framework.base.repository.BaseRepository

/**
 * View model of the TestActivity scaffold; it declares nothing of its own.
 */
class TestViewModel : BaseViewModel<BaseRepository>()
