package com.taldabex.offline.sync

/**
 * What a sync of a module's offline data tells its caller.
 */
object SyncEvents {
    interface SyncCallback {
        /** Page [pageNum] is stored: [synced] of [total] orders so far. */
        fun onProgress(module: String, pageNum: Int, synced: Int, total: Int)

        fun onSuccess(module: String, total: Int)

        fun onFail(module: String, message: String)

        /** The sync stops before its next page; it goes on from that page when started with it. */
        fun onInterrupt(module: String)
    }
}
