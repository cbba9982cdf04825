/*
 * Checks how an initializer chain runs its children and derives its own status from theirs.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import app.loader.BaseInitializable;
import app.loader.Initializable.LoadStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitializerChainTest {

    /**
     * Counts its performInitialize calls and never sets its own status, so the test decides when
     * each step counts as done.
     */
    static final class Step extends BaseInitializable {
        int runs;

        @Override
        public void performInitialize() {
            runs++;
        }
    }

    @Test
    public void chainIsInitializedOnlyWhenEveryChildIs() {
        InitializerChain chain = new InitializerChain();
        Step first = new Step();
        Step second = new Step();
        chain.addInitializer(first);
        chain.addInitializer(second);
        chain.addInitializer(first);

        chain.initialize();
        chain.initialize();
        // Neither the duplicate add of first nor the second initialize call runs first again.
        assertEquals(1, first.runs);
        // The chain stays INITIALIZING while any child has not reached INITIALIZED.
        assertEquals(LoadStatus.INITIALIZING, chain.getStatus());

        second.setStatus(LoadStatus.INITIALIZED);
        assertEquals(LoadStatus.INITIALIZING, chain.getStatus());
        first.setStatus(LoadStatus.INITIALIZED);
        assertEquals(LoadStatus.INITIALIZED, chain.getStatus());

        // Once initialized, the chain rejects new children with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> chain.addInitializer(new Step()));
    }
}
