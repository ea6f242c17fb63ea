package unnamed

//并非jdk中java.util.function.Supplier
interface Supplier<T> : Function0<T>
