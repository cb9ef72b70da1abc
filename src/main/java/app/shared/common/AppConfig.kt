package app.shared.common

/**
 * Switches of the app's features.
 */
object AppConfig {
    /** Whether the order filter offers the search by person (责任人). */
    @JvmField
    var showPersonSearch = true
}
