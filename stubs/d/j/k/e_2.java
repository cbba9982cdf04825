/** Short name of androidx.core.util.Pools.SynchronizedPool (core), typed as the code's d.j.k.c_2. */
package d.j.k;

import androidx.core.util.Pools;

public class e_2<T> extends Pools.SynchronizedPool<T> implements c_2<T> {
    public e_2(int maxPoolSize) {
        super(maxPoolSize);
    }
}
