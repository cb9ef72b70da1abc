package com.taldabex.base.bindCommand

fun interface BindingAction {
    fun call()
}

/**
 * A command a layout binds to a click: it hands the clicked view (or any parameter) to the
 * consumer, or runs an action that needs none.
 */
class BindingCommand<T>(private val consumer: (T) -> Unit) {
    private var action: BindingAction? = null

    constructor(action: BindingAction) : this({}) {
        this.action = action
    }

    fun execute() {
        action?.call()
    }

    fun execute(parameter: T) {
        action?.call() ?: consumer(parameter)
    }
}
