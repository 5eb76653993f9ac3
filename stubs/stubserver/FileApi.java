/*
 * Small working replacement for the app's mall server: file upload and feedback (api.md §2.17,
 * tob.uploadFile).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

import static stubserver.MallState.isEmpty;

/** Uploaded files stay in memory and are served back under /upload/. */
final class FileApi {

    /** Feedback carries up to three images: imageFile1..3 with fileName1..3. */
    private static final int MAX_IMAGES = 3;

    private FileApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("tob.uploadFile", FileApi::uploadFile);
        m.put("tob.submitSuggest", FileApi::submitSuggest);
    }

    /** Stores fileData (Base64, line breaks allowed) and returns its URL as the body. */
    static Object uploadFile(Call c) {
        if (isEmpty(c.str("fileData"))) {
            throw Call.fail("文件为空");
        }
        return Call.ok("上传成功", c.state.storeUpload(c.str("fileName"), decode(c.str("fileData"))));
    }

    /** Keeps the feedback (content, channel, images) in "feedbacks". */
    static Object submitSuggest(Call c) {
        if (isEmpty(c.str("content"))) {
            throw Call.fail("请输入反馈内容");
        }
        JsonObject fb = new JsonObject();
        JsonObject user = c.userOrNull();
        fb.addProperty("uid", user != null ? MallState.s(user, "id") : c.str("uid"));
        fb.addProperty("content", c.str("content"));
        fb.addProperty("channel", c.str("channel"));
        fb.addProperty("createTime", c.state.now());
        JsonArray images = new JsonArray();
        for (int k = 1; k <= MAX_IMAGES; k++) {
            if (!isEmpty(c.str("imageFile" + k))) {
                images.add(c.state.storeUpload(c.str("fileName" + k), decode(c.str("imageFile" + k))));
            }
        }
        fb.add("images", images);
        c.state.array("feedbacks").add(fb);
        return Call.ok("感谢您的反馈，我们会尽快处理", "");
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw Call.fail("文件格式错误");
        }
    }
}
