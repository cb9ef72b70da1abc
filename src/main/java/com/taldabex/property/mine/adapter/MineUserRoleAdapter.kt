package com.taldabex.property.mine.adapter

import com.taldabex.property.mine.R

/**
 * 我的资料：平台角色标签
 */
class MineUserRoleAdapter(list: List<String>) : MineUserProjectAdapter(list, R.layout.mine_item_user_role)
