// Stand-in for kotlin-reflect's MemberScope (kotlin-reflect is not on the class path).
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

/** The members reachable through a type. */
public interface MemberScope {}
