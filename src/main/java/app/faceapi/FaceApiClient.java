/*
 * Talks to a remote avatar service over the HttpClient interface, building JSON bodies by string
 * concatenation and reading replies with JsonWrapper. getJobSetup returns a job id and upload URL.
 * uploadInput stores the image as jobId.jpeg, which matches the name and filename that requestJob
 * sends for that job id. startGeneration and submitJob post a generation job, poll it through
 * fetchJob and then download the result to a local path. Each request uses authHeaders and a base
 * URL from baseUrl. Each polling loop sleeps WAITING_TIME between polls and gives up after eleven
 * polls.
 */
package app.faceapi;

import app.http.result.JsonNode;

import app.http.result.json.JsonWrapper;

import avatar.generation.AvatarApi;
import avatar.generation.FaceMixTemplate;
import avatar.generation.GenerationException;
import avatar.generation.Job;
import avatar.generation.JobException;
import avatar.generation.JobSetup;
import avatar.generation.Landmarks;
import avatar.generation.LatentProcessing;

import d.y.t;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class FaceApiClient implements AvatarApi {
    /**
     * Sent on every request of this client; requestJob copies it into a HashMap before adding JSON
     * headers instead of changing this shared map.
     */
    public static final Map<String, String> authHeaders = MapsKt.mapOf(
        new Pair<String, String>("MWM-ML", "YOUR_API_KEY")
    );

    /**
     * The same face id is sent as requestJob's faces entry, in startGeneration's face_ids list and
     * as both codes_face_id values in submitJob, so all three requests refer to one face per job.
     */
    private static final String DEFAULT_FACE_ID = "077a6608-c47a-4731-b5ed-3d4f8b48326a";
    /**
     * Pause between polls; with at most eleven polls a job gets about 22 seconds of sleeping
     * before a timeout error.
     */
    private static final long WAITING_TIME = 2000L;

    public final HttpClient network;
    public final boolean devServer;

    public FaceApiClient(final HttpClient networkManager, final boolean devServer) {
        this.network = networkManager;
        this.devServer = devServer;
    }

    /**
     * Read on every call, so a change to the system property applies to the next request; without
     * it devServer picks between the two default hosts.
     */
    public final String baseUrl() {
        // The setting toonify.faceService.url, when set, replaces the host.
        return System.getProperty("toonify.faceService.url", this.devServer ? "https://dev.avatar-service.example" : "https://avatar-service.example");
    }

    @Override
    public JobSetup getJobSetup() {
        // 8 marks the request body argument as defaulted
        final HttpClient.Response2 response = t.E0(
            this.network,
            HttpClient.HttpMethod.GET,
            this.baseUrl() + "/v2/upload/create",
            authHeaders,
            null,
            8,
            null
        );

        // A body that is not JSON makes parse return null, and requireNonNull then throws
        // NullPointerException; the cast assumes the top-level value is an object.
        final JsonWrapper json = (JsonWrapper) Objects.requireNonNull(parse(response.body));
        // The job id returned here is the jobId that uploadInput, requestJob and the generation
        // calls take.
        return new JobSetup(json.getString("job_id"), json.getString("input_upload_url"), json.getString("input_download_url"));
    }

    @Override
    public void startGeneration(final String jobId, final AvatarApi.Style style, final String outputPath) throws GenerationException {
        try {
            // The response is ignored, and success is judged only by polling the job afterwards;
            // trimIndent strips the shared leading indent and the blank first and last lines of
            // the built text.
            network.send(
                HttpClient.HttpMethod.POST,
                baseUrl() + "/v2/jobs/generation",
                authHeaders,
                StringsKt.trimIndent(new StringBuilder("\n                {\n                \"filter\": \"").append(
                style.value
            ).append("\",\n                \"job_id\": \"").append(
                jobId
            ).append("\",\n                \"face_ids\": [ \"").append(
                 DEFAULT_FACE_ID
            ).append("\" ]\n                }\n            ").toString())
            );

            // Poll the job until its first face is ready, then download the result
            int tries = 0;
            Job data;
            Job.Status status;
            // tries runs from 1 to 11, and the check tries <= 10 ends the loop after the eleventh
            // poll.
            do {
                tries++;
                data = fetchJob(jobId, Job.JobType.STANDARD);

                status = data.status;
                if(status == Job.Status.ERROR) throw new GenerationException("Server error status: " + data.contentDebug, null, 2);

                // CREATED and UNKNOWN both count as still running.
                if(status != Job.Status.SUCCEEDED) {
                    Thread.sleep(WAITING_TIME);
                } else {
                    // A succeeded job is not enough, because its first face must also have
                    // succeeded; an empty faces list gives null here and is treated as not ready.
                    final Job.JobOutput job = CollectionsKt.firstOrNull(data.faces);
                    if(((job == null) ? null : job.status) == Job.Status.SUCCEEDED) {
                        // fetchJob sets this to the first face's download_url.
                        final String downloadUrl = data.downloadUrl;
                        if(downloadUrl == null) throw new GenerationException("Cannot extract url: " + data.contentDebug, null, 2);

                        try {
                            network.download(downloadUrl, outputPath);
                            // This return is the only exit from the loop that does not throw.
                            return;
                        } catch(GenerationException e) {
                            throw new GenerationException("Fail to download image: " + data.contentDebug, e);
                        }
                    }

                    // Waits as long as WAITING_TIME before polling again for the face.
                    Thread.sleep(2000L);
                }
            } while(tries <= 10);

            // Reached after the eleventh poll, quoting the last body received.
            throw new GenerationException("Timeout: " + data.contentDebug, null, 2);
        } catch(Throwable thrown) {
            // Any Throwable, including GenerationException and the InterruptedException from
            // Thread.sleep, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void uploadInput(final JobSetup jobSetup, final String imageFilePath) throws JobException {
        network.upload(jobSetup.inputUploadUrl, imageFilePath, jobSetup.jobId + ".jpeg");
    }

    @Override
    public void requestJob(final String jobId, final Landmarks landmarks, final Job.JobType jobType) throws GenerationException {
        try {
            // Merged into a copy of authHeaders; because putAll runs last, these two values would
            // win on a key clash.
            final Map<String, String> extraHeaders = MapsKt.mapOf(new Pair[] {
                new Pair<String, String>("Accept", "application/json"),
                new Pair<String, String>("Content-Type", "application/json")
            });
            final HashMap<String, String> headers = new HashMap<>(authHeaders);
            headers.putAll(extraHeaders);

            // Each landmark coordinate gets 1.0E-4F added before it is appended as a float; for
            // example, an x of 0.0 is written as 1.0E-4, which is still a valid JSON number.
            network.send(
                HttpClient.HttpMethod.POST,
                baseUrl() + "/v2/jobs/",
                headers,
                StringsKt.trimIndent(new StringBuilder("\n        {\n            \"job_id\": \"").append(
                jobId
            ).append("\",\n            \"name\": \"").append(
                jobId
            ).append(".jpeg\",\n            \"filename\": \"").append(
                jobId
            ).append(".jpeg\",\n            \"remove_background\": true,\n            \"encoding_type\": \"stylegan_inversion\",\n            \"faces\": [{\n                \"id\": \"").append(
                DEFAULT_FACE_ID
            ).append("\",\n                \"landmarks\": {\n                    \"avg_mouth\": [ ").append(
                landmarks.mouthAvg.x + 1.0E-4F
            ).append(", ").append(
                landmarks.mouthAvg.y + 1.0E-4F
            ).append(" ],\n                    \"left_eye\": [ ").append(
                landmarks.leftEyeAvg.x + 1.0E-4F
            ).append(", ").append(
                landmarks.leftEyeAvg.y + 1.0E-4F
            ).append(" ],\n                    \"right_eye\": [ ").append(
                landmarks.rightEyeAvg.x + 1.0E-4F
            ).append(", ").append(
                landmarks.rightEyeAvg.y + 1.0E-4F
            ).append(" ]\n                }\n            }]\n        }\n        ").toString())
            );

            // Polls the job the same way as startGeneration, but returns as soon as the job itself
            // succeeds, without looking at its faces.
            int tries = 0;
            Job data;
            do {
                tries++;
                data = fetchJob(jobId, Job.JobType.STANDARD);

                final Job.Status status = data.status;
                if(status == Job.Status.ERROR) throw new GenerationException("Server error status: " + data.contentDebug, null, 2);
                if(status == Job.Status.SUCCEEDED) return;

                Thread.sleep(WAITING_TIME);
            } while(tries <= 10);

            // After the loop tries is 11, so this throw is reached whenever the job never
            // succeeded.
            if(tries > 10) throw new GenerationException("Timeout: " + data.contentDebug, null, 2);
        } catch(Throwable thrown) {
            // GenerationException and InterruptedException pass through unchanged, as in
            // startGeneration.
            throw rethrow(thrown);
        }
    }

    @Override
    public void submitJob(final String jobIdZero, final String jobIdOne, final FaceMixTemplate faceMixTemplate, final String outputPath) throws GenerationException {
        try {
            // Age, gender and bald each supply an alpha and direction_params with coeff, low_layer
            // and high_layer, which are written into latent_processing below.
            final LatentProcessing latentProcessing = faceMixTemplate.latentProcessing;
            final LatentProcessing.Age  age     =  latentProcessing.age;
            final LatentProcessing.Gender  gender  =  latentProcessing.gender;
            final LatentProcessing.Bald  bald    =  latentProcessing.bald;

            // jobIdZero and jobIdOne become codes_job_id_1 and codes_job_id_2, each paired with
            // DEFAULT_FACE_ID; unlike the other POSTs, this response is read because the facemix
            // job gets its own id.
            final HttpClient.Response2 response = network.send(
                HttpClient.HttpMethod.POST,
                baseUrl() + "/v2/jobs/facemix",
                authHeaders,
                StringsKt.trimIndent(new StringBuilder("\n                {\n                \"filter\": \"").append(
                faceMixTemplate.filter.id
            ).append("\",\n                \"mix_alpha\": ").append(
                faceMixTemplate.mixAlpha
            ).append(",\n                \"latent_processing\": {\n                    \"age\": {\n                        \"alpha\": ").append(
                age.alpha
            ).append(",\n                         \"direction_params\": {\n                            \"coeff\":  ").append(
                age.directionParams.coeff
            ).append(",\n                            \"low_layer\": ").append(
                age.directionParams.lowLayer
            ).append(",\n                            \"high_layer\": ").append(
                age.directionParams.highLayer
            ).append("\n                         }\n                    },\n                    \"gender\": {\n                        \"alpha\": ").append(
                gender.alpha
            ).append(",\n                        \"direction_params\": {\n                            \"coeff\":  ").append(
                gender.directionParams.coeff
            ).append(",\n                            \"low_layer\": ").append(
                gender.directionParams.lowLayer
            ).append(",\n                            \"high_layer\": ").append(
                gender.directionParams.highLayer
            ).append("\n                         }\n                    },\n                    \"bald\": {\n                        \"alpha\": ").append(
                bald.alpha
            ).append(",\n                        \"direction_params\": {\n                            \"coeff\":  ").append(
                bald.directionParams.coeff
            ).append(",\n                            \"low_layer\": ").append(
                bald.directionParams.lowLayer
            ).append(",\n                            \"high_layer\": ").append(
                bald.directionParams.highLayer
            ).append("\n                         }\n                    }\n                },\n                \"codes_job_id_1\": \"").append(
                jobIdZero
            ).append("\",\n                \"codes_face_id_1\": \"").append(
                DEFAULT_FACE_ID
            ).append("\",\n                \"codes_job_id_2\": \"").append(
                jobIdOne
            ).append("\",\n                \"codes_face_id_2\": \"").append(
                DEFAULT_FACE_ID
            ).append("\"\n                }\n            ").toString())
            );

            final JsonNode json = parse(response.body);
            // Unlike getJobSetup, a non-JSON body here becomes a GenerationException that quotes
            // the body, not a NullPointerException.
            if(json == null) throw new GenerationException("Fail to parse generation response of the facemix. " + response.body, null, 2);

            // The facemix job id comes from this response and is neither of the two input ids.
            final String jobId = ((JsonWrapper) json).getString("job_id");
            Job data;
            int tries = 0;
            // The timeout check comes after the sleep, so, like the do-while loops, this allows
            // eleven polls and eleven sleeps before giving up.
            while(true) {
                tries++;
                // Polled as FACEMIX, so fetchJob reads output_download_url instead of a faces map.
                data = fetchJob(jobId, Job.JobType.FACEMIX);

                final Job.Status status = data.status;
                if(status == Job.Status.ERROR) throw new GenerationException("Server error status: " + data.contentDebug, null, 2);
                if(status == Job.Status.SUCCEEDED) break;

                Thread.sleep(WAITING_TIME);
                if(tries > 10) throw new GenerationException("Timeout: " + data.contentDebug, null, 2);
            }

            final String downloadUrl = data.downloadUrl;
            // fetchJob leaves downloadUrl null when output_download_url is absent.
            if(downloadUrl == null) throw new GenerationException("Cannot extract url: " + data.contentDebug, null, 2);

            try {
                // A GenerationException from download is wrapped with the job body; other
                // exceptions reach rethrow unwrapped.
                network.download(downloadUrl, outputPath);
            } catch(GenerationException e) {
                throw new GenerationException("Fail to download image: " + data.contentDebug, e);
            }
        } catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps the job type to a path segment, fetches the job, and builds a Job whose outputs and
     * download URL depend on that type.
     */
    public final Job fetchJob(final String jobId, final Job.JobType jobType) {
        final String jobTypeText;
        switch(jobType) {
            case FACEMIX: jobTypeText = "facemix"; break;
            case STANDARD: jobTypeText = "standard"; break;
            default: throw new NoWhenBranchMatchedException();

        }

        // 8 marks the request body argument as defaulted
        final HttpClient.Response2 response = t.E0(
            network,
            HttpClient.HttpMethod.GET,
            baseUrl() + "/v2/jobs/" + jobTypeText + "/" + jobId,
            authHeaders,
            null,
            8,
            null
        );

        final Job result;
        switch(jobType) {
            case STANDARD: {
                final List outputs;
                final JsonWrapper jsonObject = (JsonWrapper) Objects.requireNonNull(parse(response.body));
                // Without a faces key the output list is empty, so the Job's download URL is null.
                if(jsonObject.hasKey("faces")) {
                    final JsonWrapper faces = new JsonWrapper(jsonObject.getElement("faces"));
                    final ArrayList<Job.JobOutput> collection = new ArrayList<>();
                    // faces is an object keyed by face id, and each value gives that face's
                    // download_url and status; the first key returned by keys() supplies the Job's
                    // download URL.
                    for(final String id : faces.keys()) {
                        final JsonWrapper jsonObject_local = (JsonWrapper) faces.getObject(id);
                        final Job.JobOutput job = new Job.JobOutput(
                            id,
                            jsonObject_local.getString("download_url"),
                            mapStatus(jsonObject_local.getString("status"))
                        );
                        collection.add(job);
                    }
                    outputs = collection;
                } else
                    outputs = CollectionsKt.emptyList();

                final String id = jsonObject.getString("id");
                final Job.Status status = mapStatus(jsonObject.getString("status"));
                final Job.JobOutput first = (Job.JobOutput) CollectionsKt.firstOrNull(outputs);
                // The raw response body is kept in the Job, and the polling loops quote it in
                // their error messages.
                result = new Job(
                    id,
                    status,
                    outputs,
                    response.body,
                    (first == null) ? null : first.downloadUrl
                );
                break;
            }

            case FACEMIX: {
                final JsonWrapper jsonObject_local = (JsonWrapper) Objects.requireNonNull(parse(response.body));
                // A facemix job has no per-face outputs; its download URL is taken from
                // output_download_url when that key is present.
                result = new Job(
                    jsonObject_local.getString("id"),
                    mapStatus(jsonObject_local.getString("status")),
                    CollectionsKt.emptyList(),
                    response.body,
                    (jsonObject_local.hasKey("output_download_url")) ? jsonObject_local.getString("output_download_url") : (String) null
                );
                break;
            }

            default: throw new NoWhenBranchMatchedException();

        }
        return result;
    }

    private final Job.Status mapStatus(final String status) {
        // Matching is exact and case-sensitive, so a value such as "Succeeded" maps to UNKNOWN,
        // which every polling loop treats as not finished; a null status makes this string switch
        // throw NullPointerException.
        switch(status) {
            case "created": return Job.Status.CREATED;
            case "succeeded": return Job.Status.SUCCEEDED;
            case "error": return Job.Status.ERROR;
            default: return Job.Status.UNKNOWN;
        }
    }

    // Returns null when the text is not valid JSON
    private static final JsonNode parse(final String jsonObjectString) {
        JsonNode node = null;
        try {
            // Only SerializationException is caught; any other failure propagates.
            node = JsonWrapper.parse(jsonObjectString);
        } catch(kotlinx.serialization.SerializationException ignored) {
        }
        return node;
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Callers write throw rethrow(x) so the compiler sees the branch end; T is inferred as an
        // unchecked type, so checked exceptions leave undeclared and unwrapped.
        throw (T) thrown;
    }
}
