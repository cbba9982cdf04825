package i.n0.g;

import java.io.IOException;

import i.f_2;
import i.j0;
import okhttp3.Call;

/** Short name of okhttp's real call (okhttp 4): execute() runs it. */
public final class e_2 implements f_2 {
    public final Call call;

    public e_2(Call call) {
        this.call = call;
    }

    public j0 execute() throws IOException {
        return new j0(call.execute());
    }
}
