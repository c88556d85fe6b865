package server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Attachments and avatars: init, PUT of the bytes, complete, reuse and download. */
final class FileApi {
    static final long MAX_BYTES = 200L * 1024 * 1024;
    static final long MAX_AVATAR = 2L * 1024 * 1024;

    private final BackendServer srv;

    static final class Blob {
        final String id, key = Store.randomHex(16);
        final long owner, size;
        final String name, type, sha256;
        byte[] bytes;
        boolean complete;
        Blob(String id, long owner, String name, String type, long size, String sha256) {
            this.id = id; this.owner = owner; this.name = name; this.type = type; this.size = size; this.sha256 = sha256;
        }
    }

    final Map<String, Blob> blobs = new HashMap<>();

    FileApi(BackendServer srv) { this.srv = srv; }

    void routes(Router r) {
        r.post("/v1/attachments/init", this::init);
        r.put("/v1/attachments/{id}/content", this::putBytes);
        r.post("/v1/attachments/{id}/complete", this::complete);
        r.post("/v1/attachments/{id}/reuse", this::reuse);
        r.get("/v1/attachments/{id}/download", this::download);
        r.post("/v1/auth/me/avatar/init", this::avatarInit);
        r.post("/v1/auth/me/avatar/complete", this::avatarComplete);
        r.get("/files/{id}", this::file);
        r.post("/api/upload", this::legacyUpload);
    }

    private JsonObject v1(Blob b) {
        return J.o("id", b.id, "file_name", b.name, "media_type", b.type, "byte_size", b.size, "sha256", b.sha256,
                "status", b.complete ? "ready" : "pending");
    }

    private Blob create(long owner, String name, String type, long size, String sha) {
        if (size <= 0) throw ApiError.bad("不能发送空文件");
        if (size > MAX_BYTES) throw ApiError.bad("文件不能超过200MB");
        Blob b = new Blob(String.valueOf(srv.store.nextId()), owner, name.isEmpty() ? "file" : name,
                type.isEmpty() ? "application/octet-stream" : type, size, sha.toLowerCase());
        blobs.put(b.id, b);
        return b;
    }

    private Object init(Req q) {
        Store.User u = q.user();
        Blob b = create(u.id, q.s("file_name"), q.s("media_type"), q.l("byte_size", 0), q.s("sha256"));
        return J.o("attachment", v1(b), "upload_url", srv.baseUrl() + "/v1/attachments/" + b.id + "/content?key=" + b.key);
    }

    private Object putBytes(Req q) {
        Blob b = blobs.get(q.v("id"));
        if (b == null || !b.key.equals(q.q("key", "")) || b.complete) throw ApiError.forbidden("上传地址无效");
        if (q.raw.length != b.size) throw ApiError.bad("文件大小不符");
        b.bytes = q.raw;
        return null;
    }

    private Blob own(Req q) {
        Blob b = blobs.get(q.v("id"));
        if (b == null || b.owner != q.user().id) throw ApiError.notFound("附件不存在");
        return b;
    }

    private Object complete(Req q) {
        Blob b = own(q);
        if (b.bytes == null) throw ApiError.bad("文件还没有上传");
        if (!b.sha256.isEmpty() && !b.sha256.equals(Store.sha256(b.bytes))) {
            blobs.remove(b.id);
            throw ApiError.bad("文件校验失败，请重新上传");
        }
        b.complete = true;
        return J.o("attachment", v1(b));
    }

    private Object reuse(Req q) {
        Store.User u = q.user();
        Blob old = blobs.get(q.v("id"));
        if (old == null || !old.complete) throw ApiError.notFound("附件不存在");
        Blob b = create(u.id, old.name, old.type, old.size, old.sha256);
        b.bytes = old.bytes;
        b.complete = true;
        return J.o("attachment", v1(b));
    }

    void requireReady(String id) {
        Blob b = blobs.get(id);
        if (b == null || !b.complete) throw ApiError.bad("附件不存在或未上传完成");
    }

    String url(Blob b) { return srv.baseUrl() + "/files/" + b.id + "?key=" + b.key; }

    private Object download(Req q) {
        q.user();
        Blob b = blobs.get(q.v("id"));
        if (b == null || !b.complete) throw ApiError.notFound("附件不存在");
        return J.o("download_url", url(b), "media_type", b.type, "byte_size", b.size, "expires_in", 600);
    }

    private Object file(Req q) {
        Blob b = blobs.get(q.v("id"));
        if (b == null || !b.complete || !b.key.equals(q.q("key", ""))) throw ApiError.notFound("文件不存在");
        return new BackendServer.Plain(200, b.type, b.bytes);
    }

    private Object avatarInit(Req q) {
        Store.User u = q.user();
        String type = q.s("media_type");
        if (!type.startsWith("image/")) throw ApiError.bad("头像必须是图片");
        long size = q.l("byte_size", 0);
        if (size > MAX_AVATAR) throw ApiError.bad("头像不能超过 2MB");
        Blob b = create(u.id, "avatar", type, size, "");
        return J.o("upload_url", srv.baseUrl() + "/v1/attachments/" + b.id + "/content?key=" + b.key, "avatar_key", b.id);
    }

    private Object avatarComplete(Req q) {
        Store.User u = q.user();
        Blob b = blobs.get(q.s("avatar_key"));
        if (b == null || b.owner != u.id) throw ApiError.notFound("头像不存在");
        if (b.bytes == null) throw ApiError.bad("头像还没有上传");
        b.complete = true;
        u.avatarUrl = url(b);
        return J.o("user", srv.auth.me(u));
    }

    /** A multipart upload straight to /api/upload: the part named "file" is stored. */
    private Object legacyUpload(Req q) {
        Store.User u = q.user();
        String ct = q.header("Content-Type");
        int at = ct.indexOf("boundary=");
        if (at < 0) throw ApiError.bad("文件格式无法读取");
        String boundary = "--" + ct.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(q.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            if (!headers.contains("name=\"file\"")) continue;
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            var name = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(headers);
            var type = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(headers);
            Blob b = create(u.id, name.find() ? name.group(1) : "file", type.find() ? type.group(1) : "", bytes.length,
                    Store.sha256(bytes));
            b.bytes = bytes;
            b.complete = true;
            if (b.name.startsWith("avatar_")) u.avatarUrl = url(b);
            return J.o("url", url(b), "attachmentId", b.id, "avatar", url(b));
        }
        throw ApiError.bad("没有找到要上传的文件");
    }
}
