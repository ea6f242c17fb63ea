/*
 * Type whose delegate is computed on first read through the storage manager's lazy value and then
 * reused. refine returns another lazy wrapper on the same storage manager, so refinement is also
 * deferred until read. isComputed looks at the lazy value's stored state, so toString can avoid
 * starting or re-entering the computation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.`LazyWrappedType$refine$1`

class LazyWrappedType(
        val storageManager: StorageManager,
        val computation: () -> KotlinType
) : DelegatingKotlinType() {

    /**
     * Created at construction, but computation runs only when delegate is first read.
     */
    val lazyValue: NotNullLazyValue<KotlinType> = storageManager.createLazyValue(computation)


    override val delegate: KotlinType
        get() = lazyValue()

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return LazyWrappedType(storageManager, `LazyWrappedType$refine$1`(kotlinTypeRefiner, this))
    }

    override fun isComputed(): Boolean {
        // computed once the stored value is neither of the two markers
        val storage = lazyValue as LockBasedStorageManager.LockBasedLazyValue<*>
        // While computing is in progress this is false, so toString prints the placeholder instead
        // of re-entering the computation.
        return storage.value !== LockBasedStorageManager.NotValue.NOT_COMPUTED &&
                storage.value !== LockBasedStorageManager.NotValue.COMPUTING
    }

}
