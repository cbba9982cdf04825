package avatar.generation;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LatentConfig {
	
	public final boolean enabled;
	public final Lazy lazyModel;
	
	public LatentConfig(boolean enabled, boolean alpha, int i) {
		// Bit 2 of the mask selects the default (false) for the second flag.
		this.enabled = (i & 2) != 0 ? false : alpha;
		// Kept after the enabled assignment, because the wrapped lambda reads config.enabled.
		lazyModel = LazyKt.lazy(new LatentLambda(this));
	}
}
