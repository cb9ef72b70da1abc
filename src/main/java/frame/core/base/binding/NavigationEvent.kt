package frame.core.base.binding

/**
 * An event a view model posts to its screen: [type] says what happened, [data] carries the result.
 */
data class NavigationEvent(val type: Int, val data: Any? = null)
