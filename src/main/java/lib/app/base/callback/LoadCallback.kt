/*
 * Lets a loader hand its outcome to the caller, either success or failure.
 */
package lib.app.base.callback

import lib.app.base.repository.ResultExtra

/**
 * 数据加载回调：成功给出数据 T，失败给出错误 E
 */
interface LoadCallback<T, E> {
    fun onLoadSuccess(data: T, vararg result: ResultExtra?)

    fun onLoadFail(error: E?)
}
