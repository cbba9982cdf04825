/**
 * Stand-in for the face (avatar) service, which cannot be had: a small HTTP server on loopback with the service's
 * endpoints (create, multipart upload, encode, generation, face mix, job polling, download). It cannot cartoonify:
 * a generated image is the uploaded photo scaled to 1024x1024 and tinted with a colour of the style, a face mix is
 * the two photos blended by the mix weight, and every JSON answer says so in "note". Jobs finish at once, so one
 * poll sees them succeeded. Requests to the API without the MWM-ML key header are refused (401); the upload and download urls it hands out
 * need no key. Point the app at it with the
 * system property toonify.faceService.url = baseUrl().
 */
package faceservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import standin.server.Loopback;

public final class FaceServiceServer {
    public static final String NOTE = "stand-in face service: no cartoon model, the result is computed from the uploaded photo";
    private static final int SIZE = 1024;

    private final HttpServer server;
    private final Map<String, byte[]> inputs = new ConcurrentHashMap<>();
    private final Map<String, String> faceIds = new ConcurrentHashMap<>();
    private final Map<String, byte[]> outputs = new ConcurrentHashMap<>();
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();

    public FaceServiceServer() throws IOException {
        server = Loopback.server();
        server.createContext("/", this::handle);
    }

    public FaceServiceServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests reached the endpoint (method and path without ids, e.g. "POST /v2/jobs/generation"). */
    public int count(String endpoint) {
        return requests.getOrDefault(endpoint, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (JSONException | RuntimeException e) {
            reply(exchange, 400, ("{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}")
                    .getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private void route(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        requests.merge(method + " " + endpoint(parts), 1, Integer::sum);
        {
            if (path.startsWith("/output/") && "GET".equals(method)) {
                byte[] image = outputs.get(parts[2]);
                reply(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image, "image/jpeg");
                return;
            }
            if (exchange.getRequestHeaders().getFirst("MWM-ML") == null && !path.startsWith("/upload/")) {
                json(exchange, 401, new JSONObject().put("error", "missing key"));
                return;
            }
            if ("GET".equals(method) && path.equals("/v2/upload/create")) {
                String id = UUID.randomUUID().toString();
                json(exchange, 200, new JSONObject().put("job_id", id)
                        .put("input_upload_url", baseUrl() + "/upload/" + id)
                        .put("input_download_url", baseUrl() + "/input/" + id));
            } else if ("POST".equals(method) && path.startsWith("/upload/")) {
                byte[] image = imagePart(exchange);
                if (image == null) {
                    json(exchange, 400, new JSONObject().put("error", "no image part"));
                } else {
                    inputs.put(parts[2], image);
                    json(exchange, 200, new JSONObject().put("job_id", parts[2]));
                }
            } else if ("POST".equals(method) && path.equals("/v2/jobs/")) {
                JSONObject body = new JSONObject(Loopback.read(exchange));
                String id = body.getString("job_id");
                JSONArray faces = body.getJSONArray("faces");
                JSONArray landmarks = faces.getJSONObject(0).getJSONObject("landmarks").getJSONArray("avg_mouth");
                if (!inputs.containsKey(id) || landmarks.length() != 2) {
                    json(exchange, 400, new JSONObject().put("error", "nothing uploaded for " + id));
                } else {
                    faceIds.put(id, faces.getJSONObject(0).getString("id"));
                    json(exchange, 200, standardJob(id));
                }
            } else if ("POST".equals(method) && path.equals("/v2/jobs/generation")) {
                JSONObject body = new JSONObject(Loopback.read(exchange));
                String id = body.getString("job_id");
                if (!faceIds.containsKey(id)) {
                    json(exchange, 400, new JSONObject().put("error", "job not encoded: " + id));
                } else {
                    outputs.put(id, jpeg(tinted(read(inputs.get(id)), styleColor(body.getString("filter")))));
                    json(exchange, 200, standardJob(id));
                }
            } else if ("GET".equals(method) && path.startsWith("/v2/jobs/standard/")) {
                String id = parts[4];
                json(exchange, faceIds.containsKey(id) ? 200 : 404, standardJob(id));
            } else if ("POST".equals(method) && path.equals("/v2/jobs/facemix")) {
                JSONObject body = new JSONObject(Loopback.read(exchange));
                String first = body.getString("codes_job_id_1");
                String second = body.getString("codes_job_id_2");
                if (!faceIds.containsKey(first) || !faceIds.containsKey(second)) {
                    json(exchange, 400, new JSONObject().put("error", "jobs not encoded"));
                } else {
                    String id = UUID.randomUUID().toString();
                    outputs.put(id, jpeg(blend(read(inputs.get(first)), read(inputs.get(second)), body.getDouble("mix_alpha"))));
                    json(exchange, 200, new JSONObject().put("job_id", id).put("note", NOTE));
                }
            } else if ("GET".equals(method) && path.startsWith("/v2/jobs/facemix/")) {
                String id = parts[4];
                JSONObject job = new JSONObject().put("id", id).put("status", outputs.containsKey(id) ? "succeeded" : "error")
                        .put("note", NOTE);
                if (outputs.containsKey(id)) {
                    job.put("output_download_url", baseUrl() + "/output/" + id);
                }
                json(exchange, 200, job);
            } else {
                json(exchange, 404, new JSONObject().put("error", "unknown endpoint " + method + " " + path));
            }
        }
    }

    private static String endpoint(String[] parts) {
        StringBuilder name = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].contains("-") && parts[i].length() > 30) {
                break;
            }
            name.append('/').append(parts[i]);
        }
        return name.toString();
    }

    private JSONObject standardJob(String id) throws JSONException {
        JSONObject job = new JSONObject().put("id", id).put("status", faceIds.containsKey(id) ? "succeeded" : "error")
                .put("note", NOTE);
        String faceId = faceIds.get(id);
        if (faceId != null) {
            boolean generated = outputs.containsKey(id);
            job.put("faces", new JSONObject().put(faceId, new JSONObject()
                    .put("status", generated ? "succeeded" : "created")
                    .put("download_url", baseUrl() + "/output/" + id)));
        }
        return job;
    }

    private static Color styleColor(String filter) {
        switch (filter) {
            case "anime": return new Color(255, 105, 180);
            case "art": return new Color(255, 193, 7);
            case "caricature": return new Color(76, 175, 80);
            case "fantasy": return new Color(156, 39, 176);
            case "toon": return new Color(33, 150, 243);
            default: throw new IllegalArgumentException("unknown filter " + filter);
        }
    }

    private static BufferedImage tinted(BufferedImage photo, Color tint) {
        BufferedImage out = scaled(photo);
        Graphics2D g = out.createGraphics();
        g.setColor(new Color(tint.getRed(), tint.getGreen(), tint.getBlue(), 96));
        g.fillRect(0, 0, SIZE, SIZE);
        g.dispose();
        return out;
    }

    private static BufferedImage blend(BufferedImage first, BufferedImage second, double alpha) {
        BufferedImage a = scaled(first);
        BufferedImage b = scaled(second);
        BufferedImage out = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                Color ca = new Color(a.getRGB(x, y));
                Color cb = new Color(b.getRGB(x, y));
                out.setRGB(x, y, new Color(mix(ca.getRed(), cb.getRed(), alpha), mix(ca.getGreen(), cb.getGreen(), alpha),
                        mix(ca.getBlue(), cb.getBlue(), alpha)).getRGB());
            }
        }
        return out;
    }

    private static int mix(int a, int b, double alpha) {
        return (int) Math.round(a * (1 - alpha) + b * alpha);
    }

    private static BufferedImage scaled(BufferedImage photo) {
        BufferedImage out = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(photo, 0, 0, SIZE, SIZE, null);
        g.dispose();
        return out;
    }

    private static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new IllegalArgumentException("the upload is not an image");
        }
        return image;
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The bytes of the multipart form-data part named "image". */
    private static byte[] imagePart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return null;
        }
        byte[] body = Loopback.readBytes(exchange);
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf(boundary, start + boundary.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(start + boundary.length(), next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"image\"")) {
                String content = part.substring(headerEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next;
        }
        return null;
    }

    private static void json(HttpExchange exchange, int code, JSONObject body) throws IOException {
        reply(exchange, code, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void reply(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        Loopback.reply(exchange, code, body);
    }
}
