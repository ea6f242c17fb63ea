// Stand-in for kotlin-reflect's CallableMemberDescriptor (kotlin-reflect is not on the class path).
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A function or property member. */
public interface CallableMemberDescriptor {}
