/*
 * Declares the avatar generation calls, which report failure through GenerationException or its
 * JobException subtype; each nested enum constant carries a lowercase string in its value field.
 */
package avatar.generation;

public interface AvatarApi {
	
	enum AgeGroup {
		BABY("baby"),
		NORMAL("normal"),
		CHILD("child");
		
		public final String value;
		AgeGroup(String value) {
			this.value = value;
		}
		
		/**
		 * values() builds a fresh array on each call, so changing the result leaves the enum
		 * untouched.
		 */
		public static final AgeGroup[] all() {
			return AgeGroup.values();
		}
	}
	enum Style {
		ANIME("anime"),
		ART("art"),
		CARICATURE("caricature"),
		FANTASY("fantasy"),
		TOON("toon");
		
		public final String value;
		Style(String value) {
			this.value = value;
		}
		
		public static final Style[] all() {
			return Style.values();
		}
	}
	
	void startGeneration(String id, Style style, String inputUrl) throws GenerationException;
	JobSetup getJobSetup();
	void uploadInput(JobSetup setup, String stateUrl) throws JobException;
	void requestJob(String style, Landmarks landmark, Job.JobType type) throws GenerationException;
	void submitJob(String jobId, String inputUrl, FaceMixTemplate template, String style) throws GenerationException;

	
}
