package cn.com.dratavo.a_common.app.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Process-wide event bus: one LiveData per string key (keys in LiveBusKey). */
class LiveBus private constructor() {

    private val bus = HashMap<String, BusLiveData<*>>()
    private val main = Handler(Looper.getMainLooper())

    /** The same key always gives the same LiveData; [type] only fixes the value type. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Synchronized
    fun <T> subscribe(key: String, type: Class<T>? = null): BusLiveData<T> =
        bus.getOrPut(key) { BusLiveData<Any?>() } as BusLiveData<T>

    /** Delivers at once on the main thread, otherwise posts to it (each event: postValue would keep only the last of several). */
    fun <T> postEvent(key: String, value: T) {
        val data = subscribe<T>(key)
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else main.post { data.value = value }
    }

    /** observe/observeForever only get values set after they subscribe; observeSticky also gets the last one. */
    class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0
        private val foreverWrappers = HashMap<Observer<*>, Observer<T>>()

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, skipCurrent(observer).also { foreverWrappers[observer] = it })
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, observer)
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(skipCurrent(observer).also { foreverWrappers[observer] = it })
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper: Observer<in T> = foreverWrappers.remove(observer)
                ?: observer.also { w -> foreverWrappers.values.removeAll { it === w } }
            super.removeObserver(wrapper)
        }

        private fun skipCurrent(observer: Observer<in T>): Observer<T> {
            val start = version
            return Observer { if (version > start) observer.onChanged(it) }
        }
    }

    companion object {
        private val instance = LiveBus()

        @JvmStatic
        fun get(): LiveBus = instance
    }
}
