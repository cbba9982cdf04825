/*
 * Supplies LatentConfig's lazy value: on first access, invoke builds an HttpClient2 from the
 * config's enabled flag.
 */
package avatar.generation;

import app.faceapi.HttpClient2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LatentLambda extends Lambda implements Function0 {
	
	public final LatentConfig config;
	
	@Override
	public Object invoke() {
		return new HttpClient2(config.enabled);
	}
	
	public LatentLambda(LatentConfig config) {
		super(0);
		this.config = config;
	}
}
