/*
 * Immutable result of a generation job: an id, an overall status, per-face outputs each with their
 * own status and download URL, a debug text and a download URL. Equality compares all five fields
 * and tolerates nulls, while hashCode and toString combine the same fields in declaration order.
 */
package avatar.generation;

import java.util.List;
import java.util.Objects;

public final class Job {
	
	public final String jobId;
	
	public final Status status;
	
	public final List<JobOutput> faces;
	
	public final String contentDebug;
	public final String downloadUrl;
	
	
	public enum Status {
		UNKNOWN, CREATED, SUCCEEDED, ERROR
	}
	
	public enum JobType {
		STANDARD, FACEMIX
	}
	
	public final static class JobOutput {
		
		public final String downloadUrl;
		public final Status status;
		
		public JobOutput(String id, String downloadUrl, Status status) {
			this.downloadUrl = downloadUrl;
			this.status = status;
		}
	}
	
	// Job constructor
	public Job(String id, Status status, List<JobOutput> faces, String contentDebug, String downloadUrl) {
		this.jobId = id;
		this.status = status;
		this.faces = faces;
		this.contentDebug = contentDebug;
		this.downloadUrl = downloadUrl;
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof Job)) {
			return false;
		} else {
			Job other = (Job)o;
			// Compares the fields in declaration order and returns false at the first mismatch.
			return !Objects.equals(jobId, other.jobId)
				? false
				: (status != other.status
					? false
					: (!Objects.equals(faces, other.faces)
						? false
						: (!Objects.equals(contentDebug, other.contentDebug) ? false : Objects.equals(downloadUrl, other.downloadUrl))));
		}
	}
	
	public int hashCode() {
		// Each field's hash is added, then the total is multiplied by 31; jobId, status, faces and
		// contentDebug are dereferenced directly and must be non-null, while a null downloadUrl
		// counts as 0.
		int result = jobId.hashCode() * 31;
		result = (status.hashCode() + result) * 31;
		result = (faces.hashCode() + result) * 31;
		result = (contentDebug.hashCode() + result) * 31;
		return result + (downloadUrl == null ? 0 : downloadUrl.hashCode());
	}
	
	public String toString() {
		StringBuilder builder = new StringBuilder().append("Job(id=");
		builder = builder.append(jobId).append(", status=").append(status).append(", faces=");
		builder = builder.append(faces).append(", contentDebug=").append(contentDebug).append(", downloadUrl=");
		builder = builder.append((Object) downloadUrl).append(')');
		return builder.toString();
	}
	
}
