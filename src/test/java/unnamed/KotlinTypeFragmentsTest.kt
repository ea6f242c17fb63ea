package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class KotlinTypeFragmentsTest {
    private class Leaf(val name: String) : UnwrappedType() {
        override fun getAnnotations(): Annotations = TODO()
        override fun getConstructor(): TypeConstructor = TODO()
        override fun getMemberScope(): MemberScope = TODO()
        override fun getArguments(): List<TypeProjection> = emptyList()
        /**
         * Nullability is read from a trailing question mark in the name, so String? is nullable
         * and Int is not.
         */
        override fun isMarkedNullable() = name.endsWith("?")
        override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType = this
        override fun toString() = name
    }

    @Test
    fun lazyWrappedTypeComputesItsDelegateOnce() {
        var calls = 0
        val leaf = Leaf("String?")
        val type = LazyWrappedType(LockBasedStorageManager()) { calls++; leaf }
        // toString reports the placeholder without forcing the computation.
        assertEquals("<Not computed yet>", type.toString())
        assertFalse(type.isComputed())
        // Asking for nullability forces the computation, after which toString and unwrap show the
        // leaf.
        assertTrue(type.isMarkedNullable)
        assertTrue(type.isComputed())
        assertEquals("String?", type.toString())
        assertSame(leaf, type.unwrap())
        // The lambda ran once across all these calls, so the computed result is cached.
        assertEquals(1, calls)
    }

    @Test
    fun refinedTypeRefinesTheComputationAndUnwrapsToTheInnermostType() {
        val type = LazyWrappedType(LockBasedStorageManager()) { Leaf("Int") }
        // The refiner receives the computed type and appends !, so Int becomes Int!.
        val refined = type.refine { Leaf("$it!") }
        val outer = LazyWrappedType(LockBasedStorageManager()) { refined }
        // unwrap goes through both lazy layers down to the leaf.
        assertEquals("Int!", outer.unwrap().toString())
        // Computing the refined type leaves the original uncomputed.
        assertEquals("<Not computed yet>", type.toString())
    }
}
