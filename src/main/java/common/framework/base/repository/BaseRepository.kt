package common.framework.base.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the repositories: requests run in [scope], which [clear] cancels when the owning view
 * model is cleared.
 */
open class BaseRepository {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    open fun clear() {
        scope.cancel()
    }
}
