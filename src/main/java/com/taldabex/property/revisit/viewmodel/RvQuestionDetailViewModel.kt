/*
 * Loads a question detail for display through RvFormAdapter(false), and either response goes to
 * the view as NavigationEvent(7, resp).
 */
package com.taldabex.property.revisit.viewmodel

import com.taldabex.base.viewModel.BaseViewModel
import com.taldabex.property.revisit.adapter.RvFormAdapter
import com.taldabex.property.revisit.repository.RvQuestionDetailRepository
import frame.core.base.binding.NavigationEvent

class RvQuestionDetailViewModel : BaseViewModel<RvQuestionDetailRepository>() {
    val adapter = RvFormAdapter(false)
    fun getData(questionType: Int?, id: String?) {
        showLoading()
        // Only 1 selects the execute detail; any other value, including null, loads the visit
        // question detail.
        if (questionType == 1) {
            //执行
            repository.getExecuteDetail(id, { resp ->
                showContent()
                liveEvent.value = NavigationEvent(7, resp)
            })
        }else
        {
            repository.getVisitQuesDetail(id, { resp ->
                showContent()
                liveEvent.value = NavigationEvent(7, resp)
            })
        }
    }
}
