/*
 * Registers and unregisters objects on the process-wide default EventBus.
 */
package core.shared.base

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * EventBus 注册与解除；没有 @Subscribe 方法的对象不注册（EventBus 对它会抛异常）
 */
object EventBusHelper {

    fun register(subscriber: Any) {
        // Class.methods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method is not seen here.
        if (subscriber.javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
