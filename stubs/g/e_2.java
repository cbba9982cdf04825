package g;

import kotlin.NoWhenBranchMatchedException;

/** Short name of kotlin.NoWhenBranchMatchedException (kotlin-stdlib). */
public class e_2 extends NoWhenBranchMatchedException {
    public e_2() {
        super();
    }
}
