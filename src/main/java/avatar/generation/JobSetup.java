/*
 * Immutable holder for a job's id and the two URLs for uploading its input and fetching it again,
 * with value equality, hashing and a readable toString over those three fields.
 */
package avatar.generation;

import java.util.Objects;

public final class JobSetup {
	
	public final String jobId;
	
	public final String inputUploadUrl;
	
	public final String inputDownloadUrl;
	
	
	public JobSetup(String jobId, String inputUploadUrl, String inputDownloadUrl) {
		this.jobId = jobId;
		this.inputUploadUrl = inputUploadUrl;
		this.inputDownloadUrl = inputDownloadUrl;
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof JobSetup)) {
			return false;
		} else {
			JobSetup other = (JobSetup)o;
			return !Objects.equals(jobId, other.jobId)
				? false
				: (!Objects.equals(inputUploadUrl, other.inputUploadUrl)
					? false
					: Objects.equals(inputDownloadUrl, other.inputDownloadUrl));
		}
	}
	
	public int hashCode() {
		// The hash is (jobId*31 + inputUploadUrl)*31 + inputDownloadUrl, using each string's hash;
		// unlike equals, it needs all three fields to be non-null.
		int result = jobId.hashCode() * 31;
		result = (inputUploadUrl.hashCode() + result) * 31;
		return inputDownloadUrl.hashCode() + result;
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder().append("JobSetup(jobId=");
		builder = builder.append(jobId).append(", inputUploadUrl=").append(inputUploadUrl).append(", inputDownloadUrl=");
		builder = builder.append(inputDownloadUrl).append(')');
		return builder.toString();
	}
	
}
