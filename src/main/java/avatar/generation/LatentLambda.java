package avatar.generation;

import app.faceapi.HttpClient2;

public final class LatentLambda extends g.p.c.i_2 implements g.p.b.a {
	
	public final LatentConfig config;
	
	/**
	 * Builds a new HttpClient2 on every call, from config.enabled as read at that moment.
	 */
	@Override
	public Object invoke() {
		return new HttpClient2(config.enabled);
	}
	
	public LatentLambda(LatentConfig config) {
		super(0);
		this.config = config;
	}
}
