/*
 * A unary function that returns its argument cast to CallableMemberDescriptor; any other type
 * fails with ClassCastException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableMemberCaster implements UnaryFunction {
    @Override
    public Object invoke(Object x) {
        return (CallableMemberDescriptor) x;
    }
}
