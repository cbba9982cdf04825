package d.j.k;

import androidx.core.util.Pools;

/** Short name of androidx.core.util.Pools.Pool (core). */
public interface c_2<T> extends Pools.Pool<T> {
}
