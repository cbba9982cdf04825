// Stand-in name for Glide's Priority, handed on to com.bumptech.glide.Priority.
package e.e.a;

import com.bumptech.glide.Priority;

public final class g_2 {
    public final Priority a;

    public g_2(Priority priority) {
        this.a = priority;
    }
}
