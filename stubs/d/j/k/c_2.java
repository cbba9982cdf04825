/** Short name of androidx.core.util.Pools.Pool (core). */
package d.j.k;

import androidx.core.util.Pools;

public interface c_2<T> extends Pools.Pool<T> {
}
