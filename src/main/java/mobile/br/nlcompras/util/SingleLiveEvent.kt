package mobile.br.nlcompras.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each value once: an observer attached later, or after a
 * configuration change, does not receive a value already delivered.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pendente = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (pendente.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(value: T?) {
        pendente.set(true)
        super.setValue(value)
    }

    /**
     * For events without a value, such as SingleLiveEvent<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    fun call() {
        value = Unit as T
    }
}
