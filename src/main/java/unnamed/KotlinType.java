/*
 * Abstract base of the type model. A type exposes its annotations, constructor, member scope,
 * arguments and nullability. It can unwrap to an UnwrappedType, and a KotlinTypeRefiner can refine
 * it. The protected constructor takes a Void, so the only value it can get is null.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/** A type of the type fragments; Java, so that Kotlin reads its getters as properties. */
public abstract class KotlinType {
    /** marker: the subclasses pass null */
    protected KotlinType(Void marker) {}

    public abstract Annotations getAnnotations();

    /** the type's constructor */
    public abstract TypeConstructor getConstructor();

    public abstract MemberScope getMemberScope();

    public abstract List<TypeProjection> getArguments();

    /** the innermost, unwrapped type */
    public abstract UnwrappedType unwrap();

    public abstract boolean isMarkedNullable();

    /**
     * Returns the type as seen through the given refiner, which may be a new object.
     */
    public abstract KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner);
}
