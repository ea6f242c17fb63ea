// Stand-in for kotlin-reflect's lambda class of LazyWrappedType.refine (kotlin-reflect is not on the class path).
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.jvm.functions.Function0;
import unnamed.KotlinType;
import unnamed.KotlinTypeRefiner;
import unnamed.LazyWrappedType;

/** The refined type: the refiner applied to the wrapped type's computation. */
public final class LazyWrappedType$refine$1 implements Function0<KotlinType> {
    private final KotlinTypeRefiner refiner;
    private final LazyWrappedType type;

    public LazyWrappedType$refine$1(KotlinTypeRefiner refiner, LazyWrappedType type) {
        this.refiner = refiner;
        this.type = type;
    }

    @Override
    public KotlinType invoke() {
        return refiner.refineType(type.getComputation().invoke());
    }
}
