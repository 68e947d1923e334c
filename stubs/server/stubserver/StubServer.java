/*
 * StubServer: a small working replacement of the app's REST server, for running and testing
 * the app here. It answers the calls of ApiService under /api/ from the data in
 * stubs/server/data.json and keeps tokens and purchases in memory. Courses are bought and
 * lessons or paid categories allowed only through markBought, allowLesson and allowCategory;
 * no HTTP call does it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final String DATA_PATH = "stubs/server/data.json";
    private static HttpServer server;

    /** Guards the data, the tokens and the grants below. */
    private static final Object LOCK = new Object();
    private static JsonObject data;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Set<Integer>> boughtCourses = new HashMap<>();
    private static final Map<String, Set<Integer>> allowedLessons = new HashMap<>();
    private static final Map<String, Set<Integer>> allowedCategories = new HashMap<>();

    private StubServer() {
    }

    /** args[0]: port (8080 by default). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/api/");
    }

    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", StubServer::handle);
        server.start();
    }

    /** Reloads the data and forgets all tokens, purchases and allowances. */
    public static void reset() {
        JsonObject loaded = load();
        synchronized (LOCK) {
            data = loaded;
            tokens.clear();
            boughtCourses.clear();
            allowedLessons.clear();
            allowedCategories.clear();
        }
    }

    public static void markBought(String email, int courseId) {
        synchronized (LOCK) {
            if (byId(array("courses"), courseId) == null) {
                throw new IllegalArgumentException("No course " + courseId);
            }
            grant(boughtCourses, email, courseId);
        }
    }

    public static void allowLesson(String email, int lessonItemId) {
        synchronized (LOCK) {
            if (findLesson(lessonItemId) == null) {
                throw new IllegalArgumentException("No lesson " + lessonItemId);
            }
            grant(allowedLessons, email, lessonItemId);
        }
    }

    public static void allowCategory(String email, int categoryId) {
        synchronized (LOCK) {
            if (byId(array("categories"), categoryId) == null) {
                throw new IllegalArgumentException("No category " + categoryId);
            }
            grant(allowedCategories, email, categoryId);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = parseForm(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (LOCK) {
                body = route(method, path, query, form, token);
            }
        } catch (ApiError e) {
            status = e.status;
            body = message(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = message("Server error: " + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement route(String method, String path, Map<String, String> query,
                                     Map<String, String> form, String token) {
        String unknown = "Unknown call: " + method + " " + path;
        if (!path.startsWith("/api/")) {
            throw new ApiError(404, unknown);
        }
        // The call's shape, with a number in the second segment replaced by {id}.
        String[] parts = path.substring("/api/".length()).split("/", -1);
        int id = 0;
        if (parts.length > 1 && parts[1].matches("\\d{1,9}")) {
            id = Integer.parseInt(parts[1]);
            parts[1] = "{id}";
        }
        String email = token == null ? null : tokens.get(token);
        switch (method + " " + String.join("/", parts)) {
            case "POST auth": return auth(form);
            case "GET user": return userJson(user(requireUser(email)), token);
            case "GET info": return data.get("info");
            case "GET contacts": return data.get("contacts");
            case "GET update": return data.get("update");
            case "GET lessons": return lessons(email, intParam(query, "type"), query);
            case "GET lessons/{id}/items": return courseLessons(email, id);
            case "GET items/{id}": return lessonItem(email, id);
            case "GET categories": return categories(email, intParam(query, "variant"));
            case "GET my-lessons": return myLessons(requireUser(email));
            case "GET categories/{id}/videos": return videos(id);
            case "GET videos/{id}": return video(email, id);
            case "GET news": return newsList();
            case "GET news/{id}": return newsDetails(id);
            case "GET posts": return posts(intParam(query, "page"));
            case "GET reviews": return data.get("reviews");
            case "GET questions": return data.get("questions");
            default: throw new ApiError(404, unknown);
        }
    }

    // ---- Calls ----

    private static JsonElement auth(Map<String, String> form) {
        String email = requireField(form, "email");
        String password = requireField(form, "password");
        requireField(form, "device_id");
        JsonObject user = user(email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new ApiError(401, "Wrong email or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, key(email));
        return userJson(user, token);
    }

    private static JsonElement lessons(String email, int type, Map<String, String> query) {
        JsonArray result = new JsonArray();
        if (type == -1) {
            requireUser(email);
            for (JsonElement course : array("courses")) {
                if (has(boughtCourses, email, idOf(course))) {
                    result.add(lessonJson(course.getAsJsonObject(), true));
                }
            }
        } else {
            int variant = intParam(query, "variant");
            for (JsonElement course : array("courses")) {
                if (course.getAsJsonObject().get("variant").getAsInt() == variant) {
                    result.add(lessonJson(course.getAsJsonObject(), has(boughtCourses, email, idOf(course))));
                }
            }
        }
        return result;
    }

    private static JsonElement courseLessons(String email, int courseId) {
        JsonObject course = byId(array("courses"), courseId);
        if (course == null) {
            throw new ApiError(404, "Course not found");
        }
        JsonArray result = new JsonArray();
        for (JsonElement lesson : course.getAsJsonArray("lessons")) {
            JsonObject item = pick(lesson.getAsJsonObject(), "id", "title", "show");
            item.addProperty("allowed", lessonAllowed(email, course, lesson.getAsJsonObject()));
            result.add(item);
        }
        return result;
    }

    private static JsonElement lessonItem(String email, int lessonId) {
        JsonObject course = findLesson(lessonId);
        if (course == null) {
            throw new ApiError(404, "Lesson not found");
        }
        JsonObject lesson = byId(course.getAsJsonArray("lessons"), lessonId);
        if (!lessonAllowed(email, course, lesson)) {
            throw new ApiError(403, "This lesson is closed. Buy the course to watch it");
        }
        return pick(lesson, "id", "title", "description", "link", "homework");
    }

    private static JsonElement categories(String email, int variant) {
        JsonArray result = new JsonArray();
        for (JsonElement element : array("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("variant").getAsInt() == variant) {
                JsonObject item = pick(category, "id", "name", "description", "price", "whatsapp");
                item.addProperty("resolution", categoryOpen(email, category) ? 1 : 0);
                result.add(item);
            }
        }
        return result;
    }

    private static JsonElement myLessons(String email) {
        JsonArray result = new JsonArray();
        for (JsonElement category : array("categories")) {
            if (has(allowedCategories, email, idOf(category))) {
                result.add(pick(category.getAsJsonObject(), "id", "name", "description", "price", "whatsapp"));
            }
        }
        return result;
    }

    private static JsonElement videos(int categoryId) {
        JsonObject category = byId(array("categories"), categoryId);
        if (category == null) {
            throw new ApiError(404, "Category not found");
        }
        JsonArray videos = category.getAsJsonArray("videos");
        JsonArray products = new JsonArray();
        for (int i = 0; i < videos.size(); i++) {
            products.add(productJson(videos, i));
        }
        JsonObject result = new JsonObject();
        result.add("products", products);
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }

    private static JsonElement video(String email, int videoId) {
        for (JsonElement element : array("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray videos = category.getAsJsonArray("videos");
            int index = indexOf(videos, videoId);
            if (index >= 0) {
                if (!categoryOpen(email, category)) {
                    throw new ApiError(403, "This video is closed. Buy the category to watch it");
                }
                return productJson(videos, index);
            }
        }
        throw new ApiError(404, "Video not found");
    }

    private static JsonElement newsList() {
        JsonArray result = new JsonArray();
        for (JsonElement news : array("news")) {
            result.add(newsJson(news.getAsJsonObject()));
        }
        return result;
    }

    private static JsonElement newsDetails(int newsId) {
        JsonArray all = array("news");
        int index = indexOf(all, newsId);
        if (index < 0) {
            throw new ApiError(404, "News not found");
        }
        JsonObject news = all.get(index).getAsJsonObject();
        JsonObject item = pick(news, "id", "title", "description", "show_count");
        if (news.has("created_at")) {
            item.addProperty("created_at", news.get("created_at").getAsString().replace(' ', 'T'));
        }
        item.add("images", news.get("images"));
        addNeighbours(item, all, index);
        return item;
    }

    private static JsonElement posts(int page) {
        JsonArray all = array("posts");
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            result.add(newsJson(all.get(i).getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("page", page);
        body.addProperty("last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return body;
    }

    // ---- JSON shapes ----

    private static JsonObject userJson(JsonObject user, String token) {
        JsonObject item = pick(user, "name", "phone");
        item.addProperty("token", token);
        return item;
    }

    private static JsonObject lessonJson(JsonObject course, boolean bought) {
        JsonObject item = pick(course, "id", "index", "title", "image", "price", "description");
        item.addProperty("isSelected", bought);
        return item;
    }

    private static JsonObject productJson(JsonArray videos, int index) {
        JsonObject item = pick(videos.get(index).getAsJsonObject(), "id", "name", "description", "show_count", "link");
        addNeighbours(item, videos, index);
        return item;
    }

    /** A news or post as the News object: image paths only, and its show count as "show". */
    private static JsonObject newsJson(JsonObject news) {
        JsonObject item = pick(news, "id", "title", "description");
        JsonArray images = new JsonArray();
        for (JsonElement image : news.getAsJsonArray("images")) {
            images.add(image.getAsJsonObject().get("path"));
        }
        item.add("images", images);
        item.add("show", news.get("show_count"));
        item.add("created_at", news.get("created_at"));
        return item;
    }

    private static void addNeighbours(JsonObject item, JsonArray items, int index) {
        item.addProperty("prev", index > 0 ? (Integer) idOf(items.get(index - 1)) : null);
        item.addProperty("next", index < items.size() - 1 ? (Integer) idOf(items.get(index + 1)) : null);
    }

    private static JsonObject pick(JsonObject source, String... names) {
        JsonObject item = new JsonObject();
        for (String name : names) {
            item.add(name, source.has(name) ? source.get(name) : JsonNull.INSTANCE);
        }
        return item;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    // ---- Access ----

    private static boolean lessonAllowed(String email, JsonObject course, JsonObject lesson) {
        return lesson.get("free").getAsBoolean()
                || has(boughtCourses, email, idOf(course))
                || has(allowedLessons, email, idOf(lesson));
    }

    private static boolean categoryOpen(String email, JsonObject category) {
        return category.get("variant").getAsInt() == 0 || has(allowedCategories, email, idOf(category));
    }

    private static boolean has(Map<String, Set<Integer>> grants, String email, int id) {
        return email != null && grants.getOrDefault(email, Set.of()).contains(id);
    }

    private static void grant(Map<String, Set<Integer>> grants, String email, int id) {
        if (user(email) == null) {
            throw new IllegalArgumentException("No user " + email);
        }
        grants.computeIfAbsent(key(email), k -> new HashSet<>()).add(id);
    }

    private static String requireUser(String email) {
        if (email == null) {
            throw new ApiError(401, "Please sign in again");
        }
        return email;
    }

    // ---- Data ----

    private static JsonObject load() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(DATA_PATH)), StandardCharsets.UTF_8);
            return GSON.fromJson(text, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    private static JsonObject user(String email) {
        for (JsonElement user : array("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The course that holds the lesson item, or null. */
    private static JsonObject findLesson(int lessonId) {
        for (JsonElement course : array("courses")) {
            if (indexOf(course.getAsJsonObject().getAsJsonArray("lessons"), lessonId) >= 0) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray items, int id) {
        int index = indexOf(items, id);
        return index < 0 ? null : items.get(index).getAsJsonObject();
    }

    private static int indexOf(JsonArray items, int id) {
        for (int i = 0; i < items.size(); i++) {
            if (idOf(items.get(i)) == id) {
                return i;
            }
        }
        return -1;
    }

    private static int idOf(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsInt();
    }

    private static String key(String email) {
        return email.toLowerCase();
    }

    // ---- Request values ----

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String requireField(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isBlank()) {
            throw new ApiError(400, "The field '" + name + "' is required");
        }
        return value;
    }

    private static int intParam(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "The query parameter '" + name + "' must be a number");
        }
    }

    /** A failed call: its status and the message sent as {"message": ...}. */
    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
