/*
 * Base for types that forward every query to a delegate the subclass supplies. Annotations,
 * constructor, member scope, arguments and nullability all come from that delegate. unwrap walks
 * chained delegates to the innermost type. toString checks isComputed first, so a subclass whose
 * delegate is lazy can be printed without forcing it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class DelegatingKotlinType : KotlinType(null) {

    abstract val delegate: KotlinType

    /**
     * The base treats its delegate as always available; LazyWrappedType overrides this to report
     * whether its lazy value has run.
     */
    open fun isComputed(): Boolean {
        return true
    }

    override fun getAnnotations(): Annotations {
        return this.delegate.annotations
    }


    override fun getConstructor(): TypeConstructor {
        return this.delegate.constructor
    }


    override fun getMemberScope(): MemberScope {
        return this.delegate.memberScope
    }

    override fun getArguments(): List<TypeProjection?> {
        return this.delegate.arguments
    }

    // follows nested delegates down to the innermost type
    final override fun unwrap(): UnwrappedType {
        var type: KotlinType = this.delegate
        while (type is DelegatingKotlinType) {
            type = type.delegate
        }
        // The innermost non-delegating type must be an UnwrappedType, or this cast throws
        // ClassCastException.
        return type as UnwrappedType
    }

    override fun isMarkedNullable(): Boolean {
        return this.delegate.isMarkedNullable
    }

    override fun toString(): String {
        // Printing the placeholder avoids reading delegate, which would otherwise trigger the
        // computation.
        return if (this.isComputed()) this.delegate.toString() else "<Not computed yet>"
    }

}
