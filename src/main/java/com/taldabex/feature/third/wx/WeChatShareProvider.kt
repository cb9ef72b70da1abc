package com.taldabex.feature.third.wx

import androidx.core.content.FileProvider

/***微信分享需要配置的内容*/
class WeChatShareProvider : FileProvider()
