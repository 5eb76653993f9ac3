package com.calderen.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.lib.chat.service.ChatService;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.utils.ChatListDBUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import stubserver.ChatTestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: chat with the guide through ChatService and the chat server. */
public class ChatActivityTest extends JobTestBase {

    private ServiceController<ChatService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Stores the server's user and token as LoginActivity does. */
    private static void login(String phone, String password) {
        final boolean[] done = new boolean[1];
        APIRequest.passLogin(phone, password, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String value) {
                BasicResult<UserBean> result = new Gson().fromJson(value, new TypeToken<BasicResult<UserBean>>() {
                }.getType());
                UserBean bean = result.getBody();
                UserUtils.setToken(androidContext(), bean.getToken());
                UserUtils.setUid(androidContext(), bean.getId());
                UserUtils.setUserBean(androidContext(), bean);
                done[0] = true;
            }

            @Override
            public void callbackFail(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> done[0]);
    }

    /** Opens the chat screen; its ChatService is created, started and bound as the system would. */
    private ChatActivity openChat(String openId) {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(ChatService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChatService.class), service.get().onBind(null));
        ChatActivity screen = open("xfq2c://chat/guide");
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        service.withIntent(started[0]).startCommand(0, 1);
        waitFor(() -> chat.isOnline(openId));
        return screen;
    }

    /** The stored messages of the user with the chat partner, newest last. */
    private static List<ChatHistoryDB> history(String uid, String partner) {
        return ChatListDBUtils.getInstance().getChatHistory(uid, partner);
    }

    private static ChatHistoryDB stored(String uid, String partner, String text) {
        for (ChatHistoryDB row : history(uid, partner)) {
            if (text.equals(row.getMsg())) {
                return row;
            }
        }
        return null;
    }

    private static void send(ChatActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.btn_post_send).performClick();
    }

    @Test
    public void textReachesGuideReplyShowsUnacknowledgedFails() throws Exception {
        login("13800000004", "444444");
        ChatTestClient guide = ChatTestClient.connect(chat.getPort(), "2002");
        try {
            final ChatActivity screen = openChat("c1004");
            waitFor(() -> visibleTexts(screen).contains("林导购"));

            final String text = "你好，这款有货吗 " + System.nanoTime();
            send(screen, text);
            JsonObject got = JsonParser.parseString(guide.awaitMessage(10000)).getAsJsonObject();
            assertEquals(text, got.get("msg").getAsString());
            assertEquals("c1004", got.get("fromid").getAsString());
            waitFor(() -> "0".equals(stored("1004", "2002", text).getStatus()));

            final String reply = "有货的，欢迎到店 " + System.nanoTime();
            guide.sendMessage("c1004", "1", reply);
            waitFor(() -> visibleTexts(screen).contains(reply));
            settle(300);
            ChatHistoryDB received = stored("1004", "2002", reply);
            assertEquals("2002", received.getFromid());
            assertEquals(2, received.getMsgSendType());

            chat.setAcknowledging(false);
            final String lost = "还在吗 " + System.nanoTime();
            send(screen, lost);
            assertEquals(lost, JsonParser.parseString(guide.awaitMessage(10000)).getAsJsonObject().get("msg").getAsString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("1", stored("1004", "2002", lost).getStatus());
            RecyclerView list = screen.findViewById(R.id.content);
            View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
            assertEquals(View.VISIBLE, last.findViewById(R.id.chat_send_fail_btn).getVisibility());
        } finally {
            chat.setAcknowledging(true);
            guide.close();
        }
    }
}
