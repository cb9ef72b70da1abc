package com.taldabex.property.check.viewmodel

import com.taldabex.base.viewModel.BaseViewModel
import common.framework.base.repository.BaseRepository

/**
 * View model of the screen that judges a check order's undone standards; the standards adapter
 * keeps a reference to it.
 */
class CheckStandardUndoneViewModel : BaseViewModel<BaseRepository>()
