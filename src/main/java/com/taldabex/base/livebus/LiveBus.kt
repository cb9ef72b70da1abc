package com.taldabex.base.livebus

import androidx.lifecycle.MutableLiveData

/**
 * Event bus over LiveData: one channel per key, shared by everyone who asks for it. A value set
 * on a channel is seen by its observers, and by those who start observing later.
 */
class LiveBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    companion object {
        private val instance = LiveBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
