package avatar.generation;

/**
 * The face-mix variants: age group of the result (baby, child, adult), the two faces mixed (FF, MM, FM) and the
 * gender of the result. Each carries the service filter, the mix weight of the second face and the latent moves
 * (age, gender, baldness) sent with the face-mix job. The numbers are plain working values: the age move grows
 * younger from adult to baby, the gender move points to the result's gender, babies get the baldness move.
 */
public enum FaceMixTemplate {
	BABY_FF_BOY(Filter.BABY, 0.5, -3.0, 1.0, 1.0),
	BABY_MM_BOY(Filter.BABY, 0.5, -3.0, 1.0, 1.0),
	BABY_FM_BOY(Filter.BABY, 0.5, -3.0, 1.0, 1.0),
	BABY_FF_GIRL(Filter.BABY, 0.5, -3.0, -1.0, 1.0),
	BABY_MM_GIRL(Filter.BABY, 0.5, -3.0, -1.0, 1.0),
	BABY_FM_GIRL(Filter.BABY, 0.5, -3.0, -1.0, 1.0),
	CHILD_FF_BOY(Filter.CHILD, 0.5, -1.5, 1.0, 0.0),
	CHILD_MM_BOY(Filter.CHILD, 0.5, -1.5, 1.0, 0.0),
	CHILD_FM_BOY(Filter.CHILD, 0.5, -1.5, 1.0, 0.0),
	CHILD_FF_GIRL(Filter.CHILD, 0.5, -1.5, -1.0, 0.0),
	CHILD_MM_GIRL(Filter.CHILD, 0.5, -1.5, -1.0, 0.0),
	CHILD_FM_GIRL(Filter.CHILD, 0.5, -1.5, -1.0, 0.0),
	ADULT_FF_BOY(Filter.ADULT, 0.5, 0.0, 1.0, 0.0),
	ADULT_MM_BOY(Filter.ADULT, 0.5, 0.0, 1.0, 0.0),
	ADULT_FM_BOY(Filter.ADULT, 0.5, 0.0, 1.0, 0.0),
	ADULT_FF_GIRL(Filter.ADULT, 0.5, 0.0, -1.0, 0.0),
	ADULT_MM_GIRL(Filter.ADULT, 0.5, 0.0, -1.0, 0.0),
	ADULT_FM_GIRL(Filter.ADULT, 0.5, 0.0, -1.0, 0.0);

	public final Filter filter;
	public final double mixAlpha;
	public final LatentProcessing latentProcessing;

	FaceMixTemplate(Filter filter, double mixAlpha, double ageAlpha, double genderAlpha, double baldAlpha) {
		this.filter = filter;
		this.mixAlpha = mixAlpha;
		this.latentProcessing = new LatentProcessing(
			new LatentProcessing.Gender(genderAlpha, new LatentProcessing.DirectionParams(1, 0, 8)),
			new LatentProcessing.Age(ageAlpha, new LatentProcessing.DirectionParams(1, 0, 8)),
			new LatentProcessing.Bald(baldAlpha, new LatentProcessing.DirectionParams(1, 0, 6)));
	}

	/** The service filter of a face-mix job. */
	public enum Filter {
		BABY("baby"),
		CHILD("child"),
		ADULT("adult");

		public final String id;

		Filter(String id) {
			this.id = id;
		}
	}
}
