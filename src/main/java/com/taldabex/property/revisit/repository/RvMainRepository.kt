/*
 * Declares a repository with no members beyond those of BaseRepository.
 */
package com.taldabex.property.revisit.repository

import common.framework.base.repository.BaseRepository

class RvMainRepository : BaseRepository() {

}
