package app.shared.common.order.constant

/**
 * Stock task kinds and the code the backend knows them by.
 */
enum class StockTaskType(val code: String) {
    /** 普通入库 */
    PTRK("PTRK"),

    /** 领料出库 */
    LLCK("LLCK")
}
