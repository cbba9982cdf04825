/*
 * Contract for the image job pipeline. processImage turns one input file into a job id, which
 * generateStandard, or generateFaceMix with two ids, then turns into a finished image at
 * imageOutputPath. All three methods report failure through JalveRoException.
 */
package jalvero.job;

import avatar.generation.AvatarApi;
import avatar.generation.FaceMixTemplate;
import avatar.generation.Job;

public interface FaceJobProcessor {

    String processImage(String filepath, Job.JobType jobType) throws JalveRoException;

    void generateFaceMix(String jobId0, String jobId1, FaceMixTemplate faceMixTemplate, TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration, boolean applyWatermark, String originalImage1FilePath, String originalImage2FilePath, String imageOutputPath) throws JalveRoException;

    void generateStandard(String jobId, AvatarApi.Style filter, String extra0, String extra1, TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration, boolean applyWatermark, String originalImage1FilePath, String extra1FilePath, String imageOutputPath) throws JalveRoException;
}
