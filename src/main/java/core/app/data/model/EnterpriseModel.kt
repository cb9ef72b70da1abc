package core.app.data.model

import common.framework.base.repository.BaseRepository

/** The repository of the enterprise screens; their requests go through RemoteCreator. */
class EnterpriseModel : BaseRepository()
