package i;

/** Short name of okhttp3.Call (okhttp 4); i.n0.g.e_2 is the call that d0.b returns. */
public interface f_2 {
}
