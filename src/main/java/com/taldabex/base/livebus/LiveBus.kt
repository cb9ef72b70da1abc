package com.taldabex.base.livebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus over LiveData: one channel per key, shared by everyone who asks for it. An observer
 * receives only the values set after it started observing; the last value stays readable.
 */
class LiveBus private constructor() {
    private val channels = HashMap<String, Channel<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return channels.getOrPut(key) { Channel() } as MutableLiveData<T>
    }

    private class Channel<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, Since(observer))

        override fun observeForever(observer: Observer<in T>) = super.observeForever(Since(observer))

        /** Passes on the values set after it was made; equal to its observer, so removeObserver finds it. */
        private inner class Since(val observer: Observer<in T>) : Observer<T> {
            private val start = version

            override fun onChanged(value: T) {
                if (version > start) observer.onChanged(value)
            }

            override fun equals(other: Any?) = other === observer || (other is Channel<*>.Since && other.observer === observer)

            override fun hashCode() = observer.hashCode()
        }
    }

    companion object {
        private val instance = LiveBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
