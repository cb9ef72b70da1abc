package app.shared.common.order.model

/**
 * The business module an order belongs to; handed to screens as a Serializable extra.
 */
enum class ModuleType {
    CRM, FM, EM, POINT, METER, REVISIT, TM
}
