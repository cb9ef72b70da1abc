package lib.app.base.repository

/**
 * 加载结果的附加信息，随 LoadCallback.onLoadSuccess 的数据一同给出（可不给）
 */
open class ResultExtra
