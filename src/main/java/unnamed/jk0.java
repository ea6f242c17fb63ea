package unnamed;

/** A pair of values. */
public class jk0<A, B> {
    public final A oooOoooO;
    public final B o0ooOoo;

    public jk0(A first, B second) {
        this.oooOoooO = first;
        this.o0ooOoo = second;
    }
}
