/*
 * Stores a value for the AppServices read and write pair. Writes are applied only when
 * shouldChange allows them.
 */
package delegation

import app.model.AppServices
import kotlin.reflect.KProperty

abstract class ObservableValue<V>(private var value: V) : AppServices<Any?, V> {
    override fun transform(thisRef: Any?, property: KProperty<*>): V = value
    override fun applyResult(thisRef: Any?, property: KProperty<*>, value: V) {
        if (!shouldChange(property, this.value, value)) return
        this.value = value
    }

    /**
     * Returning false keeps the old value and ignores the write.
     */
    open fun shouldChange(property: KProperty<*>, oldValue: V, newValue: V) = true
}
