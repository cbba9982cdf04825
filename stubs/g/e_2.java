/** Short name of kotlin.NoWhenBranchMatchedException (kotlin-stdlib). */
package g;

import kotlin.NoWhenBranchMatchedException;

public class e_2 extends NoWhenBranchMatchedException {
    public e_2() {
        super();
    }
}
