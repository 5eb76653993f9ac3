/*
 * Drives the chat screen end to end under Robolectric, with a second socket client acting as the
 * guide on the same chat server. Each test logs the user in, waits until the server shows them
 * offline, connects the guide as "2002", and opens the screen through openChat. openChat builds
 * ChatService, hands its binder to bindService and delivers the start intent the screen issues.
 * Results are checked three ways: frames the guide receives, rows the screen shows, and the status
 * stored through ChatListDBUtils. The service controller is shared between openChat and the @After
 * method, which destroys it and turns server acknowledgements back on.
 */
package com.calderen.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.calderen.lib.chat.service.ChatService;
import com.pizidea.imagepicker.bean.ImageItem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.utils.ChatListDBUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stubserver.ChatTestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with the guide through ChatService and the chat server. */
public class ChatActivityTest extends JobTestBase {

    /**
     * Set by openChat or by a test that builds the service itself; a test that destroys it sets it
     * back to null so the next openChat builds a fresh service.
     */
    private ServiceController<ChatService> service;
    /** The guide: a second client of the chat server. */
    private ChatTestClient guide;

    /** Logs the chat user in once they are offline, and connects their guide. */
    @Before
    public void logInAndConnectGuide() throws Exception {
        login("13800000004", "444444");
        // Until the server sees the user offline, the isOnline check in openChat could pass on a
        // connection that this test's service did not make.
        waitFor(() -> !chat.isOnline("c1004"));
        // The guide's id "2002" is the partner id that every stored() lookup in this class uses.
        guide = ChatTestClient.connect(chat.getPort(), "2002");
    }

    /** Ends the service, which also closes the socket of the app-wide NetworkManager. */
    @After
    public void stopService() {
        // One test turns acknowledgements off; this restores them before the next test.
        chat.setAcknowledging(true);
        guide.close();
        // Stays null when a test never opened the chat.
        if (service != null) {
            service.destroy();
        }
    }

    private ChatActivity openChat(String openId) {
        return openChat(openId, null);
    }

    /**
     * Opens the chat screen (from the intent another screen started, or else xfq2c://chat/guide); its
     * ChatService is created, started and bound as the system would.
     */
    private ChatActivity openChat(String openId, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is reused when a test reopens the screen, unless the test has nulled it
        // to force a new service.
        if (service == null) {
            service = Robolectric.buildService(ChatService.class).create();
        }
        // Registers the service's own binder, so the screen's bindService call reaches the running
        // ChatService instead of an unbound component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChatService.class), service.get().onBind(null));
        ChatActivity screen = intent == null ? open("xfq2c://chat/guide") : launch(intent);
        // A one-element array lets the lambda below hand back the intent it polls for.
        final Intent[] started = new Intent[1];
        // Polls the application for the startService intent the screen sends while it opens.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // Delivering that intent runs onStartCommand; with login info available, the service then
        // logs in and the user goes online.
        service.withIntent(started[0]).startCommand(0, 1);
        waitFor(() -> chat.isOnline(openId));
        return screen;
    }

    /** The stored message with that text among the user's recent messages with the partner, or null. */
    private static ChatHistoryDB stored(String uid, String partner, String text) {
        // Returns the first row whose text matches exactly; callers that call getStatus on the
        // result rely on the row already existing, since no match returns null.
        for (ChatHistoryDB row : ChatListDBUtils.getInstance().getChatHistory(uid, partner)) {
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
        final ChatActivity screen = openChat("c1004");
        waitFor(() -> visibleTexts(screen).contains("林导购"));

        // The nanoTime suffix makes the text unique, so stored() cannot match a row left by an
        // earlier run.
        final String text = "你好，这款有货吗 " + System.nanoTime();
        send(screen, text);
        JsonObject got = JsonParser.parseString(guide.awaitMessage(10000)).getAsJsonObject();
        assertEquals(text, got.get("msg").getAsString());
        assertEquals("c1004", got.get("fromid").getAsString());
        waitFor(() -> "0".equals(stored("1004", "2002", text).getStatus()));

        final String reply = "有货的，欢迎到店 " + System.nanoTime();
        // Type "1" is the plain-text type here; other tests in this class send "4", "5" and "6"
        // for product, voice and location cards.
        guide.sendMessage("c1004", "1", reply);
        waitFor(() -> visibleTexts(screen).contains(reply));
        // Gives the store time to finish after the row becomes visible.
        settle(300);
        ChatHistoryDB received = stored("1004", "2002", reply);
        assertEquals("2002", received.getFromid());
        // A received message is stored with the guide as sender and send type 2.
        assertEquals(2, received.getMsgSendType());

        // The server still forwards frames to the guide but sends no acknowledgement back to the
        // app.
        chat.setAcknowledging(false);
        final String lost = "还在吗 " + System.nanoTime();
        send(screen, lost);
        assertEquals(lost, nextToGuide(guide));
        // Advances the main looper six seconds of simulated time without real waiting, so the
        // screen's wait for the missing acknowledgement can run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("1", stored("1004", "2002", lost).getStatus());
        assertEquals(View.VISIBLE, lastRow(screen).findViewById(R.id.chat_send_fail_btn).getVisibility());
    }

    /** The last row of the message list. */
    private static View lastRow(ChatActivity screen) {
        RecyclerView list = screen.findViewById(R.id.content);
        // findViewByPosition returns null when the last row is not laid out, so callers rely on
        // the list showing its newest row.
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    /** The text of the next chat message that reaches the guide. */
    private static String nextToGuide(ChatTestClient guide) throws InterruptedException {
        // Only the msg field is read; msgtype and the other fields of the frame are ignored.
        String frame = guide.awaitMessage(10000);
        return JsonParser.parseString(frame).getAsJsonObject().get("msg").getAsString();
    }

    @Test
    public void offlineMessageArrivesAtLoginAndHistoryStaysOnReopen() throws Exception {
        final String offline = "您预约的手机到店了 " + System.nanoTime();
        guide.sendMessage("c1004", "1", offline);
        final ChatActivity first = openChat("c1004");
        waitFor(() -> visibleTexts(first).contains(offline));
        final String mine = "明天下午去取 " + System.nanoTime();
        send(first, mine);
        assertEquals(mine, nextToGuide(guide));
        waitFor(() -> "0".equals(stored("1004", "2002", mine).getStatus()));

        first.finish();
        // Destroying the service closes its connection, and nulling the field makes the next
        // openChat build a new service instead of reusing the dead one.
        service.destroy();
        service = null;
        waitFor(() -> !chat.isOnline("c1004"));
        final ChatActivity again = openChat("c1004");
        List<String> texts = visibleTexts(again);
        // indexOf gives -1 for a missing text, so the check fails if either message is missing or
        // if they appear in the wrong order.
        assertTrue(texts.indexOf(offline) >= 0 && texts.indexOf(offline) < texts.indexOf(mine));
    }

    @Test
    public void faceCodesShowAsGlyphsAndGoOutByName() throws Exception {
        final ChatActivity screen = openChat("c1004");
        EditText input = screen.findViewById(R.id.et_content);
        input.setText("好 ");
        // The cursor is placed at the end, so the face code is inserted after the typed text
        // rather than at position 0.
        input.setSelection(input.length());
        screen.findViewById(R.id.tv_face_emoji).performClick();
        GridView faces = screen.findViewById(R.id.gv_face_emoji);
        // the tenth face of assets/emoji is "😭,/::'("
        faces.performItemClick(null, 9, 9);
        assertEquals("好 /::'(", input.getText().toString());
        // The face code stays in the text as plain characters, but a single ReplacementSpan draws
        // it as a glyph.
        assertEquals(1, input.getText().getSpans(0, input.length(), ReplacementSpan.class).length);

        final String text = input.getText().toString() + " " + System.nanoTime();
        send(screen, text);
        // The outgoing frame carries the face's bracketed name in place of its code; the rest of
        // the text is unchanged.
        assertEquals(text.replace("/::'(", "[大哭]"), nextToGuide(guide));
        // The row is stored under the text as typed, with the code, not under the converted text.
        waitFor(() -> "0".equals(stored("1004", "2002", text).getStatus()));

        final String smile = "/::) 不客气 " + System.nanoTime();
        guide.sendMessage("c1004", "1", smile);
        waitFor(() -> visibleTexts(screen).contains(smile));
        TextView shown = lastRow(screen).findViewById(R.id.content_text);
        Spanned spanned = (Spanned) shown.getText();
        // The guide's message starts with a face code, so the first span must start at offset 0.
        assertEquals(0, spanned.getSpanStart(spanned.getSpans(0, spanned.length(), ReplacementSpan.class)[0]));
    }

    @Test
    public void pickedImageIsUploadedSentAndOpensLarge() throws Exception {
        final ChatActivity screen = openChat("c1004");
        // The file is only named here; it is not written until the second pick.
        File file = new File(screen.getCacheDir(), "shelf" + System.nanoTime() + ".jpg");
        screen.findViewById(R.id.tv_chat_more_image).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // a file that is gone sends nothing and leaves no progress dialog
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("content", new ImageItem(file.getPath())));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // A real 20 x 20 JPEG now exists at the same path, so the same pick result is expected to
        // upload and send.
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        screen.findViewById(R.id.tv_chat_more_image).performClick();
        picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("content", new ImageItem(file.getPath())));
        final String[] frame = new String[1];
        // Polls with short waits until the guide receives a frame, because the upload comes before
        // the send.
        waitFor(() -> (frame[0] = guide.awaitMessage(20)) != null);
        JsonObject got = JsonParser.parseString(frame[0]).getAsJsonObject();
        // Type "2" marks an image; its msg is the upload URL on the mall test server, not the
        // local path.
        assertEquals("2", got.get("msgtype").getAsString());
        String url = got.get("msg").getAsString();
        assertTrue(url.startsWith(mall.getBaseUrl() + "/upload/"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Tapping the image in the newest row opens the large viewer, which gets the same URL as
        // its extra.
        lastRow(screen).findViewById(R.id.iv_chat_content_image).performClick();
        Intent large = nextStarted();
        assertEquals(LargePhotoActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(url, large.getStringExtra("INTENT_EXTRA_CONTENT"));
        launch(large);
    }

    @Test
    public void serviceStartedBeforeTheScreenLogsInOnceBound() {
        // Started with no intent and before any screen exists, so the service has no user to log
        // in with.
        service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        // connected without login info: no login is sent yet
        settle(2000);
        assertFalse(chat.isOnline("c1004"));
        // Reuses this controller: openChat binds it and delivers the screen's start intent, and
        // only then does the user go online.
        openChat("c1004");
    }

    @Test
    public void productLocationAndVoiceFromGuideShowAsCards() throws Exception {
        final ChatActivity screen = openChat("c1004");
        waitFor(() -> visibleTexts(screen).contains("林导购"));
        // The price is given in cents as a string: "199900" / 100 gives the ¥1999.00 the card must
        // show.
        guide.sendMessage("c1004", "4", "{\"id\":10001,\"imageurl\":\"" + mall.getBaseUrl()
                + "/img/goods_phone_black.png\",\"title\":\"新款手机\",\"description\":\"黑色 128G\",\"price\":\"199900\"}");
        waitFor(() -> visibleTexts(screen).contains("¥1999.00"));
        assertTrue(visibleTexts(screen).contains("新款手机"));

        guide.sendMessage("c1004", "6", "{\"label\":\"越秀体验店门口\",\"address\":\"北京路200号\",\"latitude\":23.1255,\"longitude\":113.27}");
        waitFor(() -> visibleTexts(screen).contains("越秀体验店门口"));
        // The location card opens the map screen, which is launched to check that it starts.
        lastRow(screen).findViewById(R.id.iv_location_rlyt).performClick();
        Intent map = nextStarted();
        assertEquals(LocationGPSShowActivity.class.getName(), map.getComponent().getClassName());
        launch(map);

        // a voice note is downloaded first and only then added to the screen
        final RecyclerView list = screen.findViewById(R.id.content);
        // The row count before the voice note, so the wait below can tell when exactly one row has
        // been added.
        final int rows = list.getAdapter().getItemCount();
        // The nanoTime query keeps the URL unique for stored(), and the URL points at a file the
        // mall test server serves.
        final String voice = mall.getBaseUrl() + "/img/avatar.png?v=" + System.nanoTime();
        guide.sendMessage("c1004", "5", voice);
        // Waits for both the new row and the stored status "0", since the row is added only after
        // the download.
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1 && "0".equals(stored("1004", "2002", voice).getStatus()));
        assertEquals(View.VISIBLE, lastRow(screen).findViewById(R.id.rlyt_chat_voice).getVisibility());
    }

    @Test
    public void productFromDetailPageIsSentToGuide() throws Exception {
        // Opens a product detail page through its test's helper; its contact button starts the
        // chat screen with an intent that carries the product.
        ProdDetailActivity detail = ProdDetailActivityTest.openDetail("10001", "星耀 P10 手机 黑色 64G");
        detail.findViewById(R.id.btn_contact_service).performClick();
        // The intent the detail page started is passed to openChat, so the chat screen opens with
        // that product.
        final ChatActivity screen = openChat("c1004", waitForNextStarted());
        waitFor(() -> visibleTexts(screen).contains("林导购"));
        // Lets the screen show its product popup after the guide's name appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        final PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        // the getShareGoods reply fills the product to send; before it the button sends nothing
        settle(1500);
        // Tapped only after the settle above, so the product from the server reply is there to
        // send.
        dialog.getContentView().findViewById(R.id.btn_post_send).performClick();
        assertFalse(dialog.isShowing());

        JsonObject got = JsonParser.parseString(guide.awaitMessage(10000)).getAsJsonObject();
        assertEquals("4", got.get("msgtype").getAsString());
        final String msg = got.get("msg").getAsString();
        JsonObject product = JsonParser.parseString(msg).getAsJsonObject();
        // The frame carries the product as JSON: id, title and a price in cents, "299900", which
        // shows as ¥2999.00.
        assertEquals(10001, product.get("id").getAsInt());
        assertEquals("星耀 P10 手机 黑色 64G", product.get("title").getAsString());
        assertEquals("299900", product.get("price").getAsString());
        // The row is stored under the whole product JSON, which is the frame's msg.
        waitFor(() -> "0".equals(stored("1004", "2002", msg).getStatus()));
        assertTrue(visibleTexts(screen).contains("¥2999.00"));
    }

    /**
     * Taps 位置 on the chat screen, allows the location permissions it asks for and starts the place
     * picker it then asks for, once the picker lists the nearby places.
     */
    private static LocationGPSActivity openPlaces(ChatActivity screen) {
        clickText(screen.getWindow().getDecorView(), "位置");
        // The first activity started for a result is the permission request; taking it here leaves
        // the picker as the next one.
        shadowOf(screen).getNextStartedActivityForResult(); // the permission dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // Each 0 is PackageManager.PERMISSION_GRANTED, one for each of the three permissions this
        // screen is expected to request.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        // The picker is launched from the intent the screen started, so it returns its result the
        // way the screen expects.
        LocationGPSActivity picker = launch(shadowOf(screen).getNextStartedActivityForResult().intent);
        // Waits until the nearby list has loaded from the location search.
        waitFor(() -> visibleTexts(picker).contains("体育场路公交站"));
        return picker;
    }

    /** Taps 发送 in the picker and hands its result to the chat screen; returns the place the guide receives. */
    private JsonObject sendPlace(ChatActivity screen, LocationGPSActivity picker) throws Exception {
        clickText(picker.getWindow().getDecorView(), "发送");
        // A successful send finishes the picker with its result set.
        assertTrue(picker.isFinishing());
        // The picker's own result code and data are delivered to the chat screen as the result of
        // its picker request.
        shadowOf(screen).receiveResult(new Intent(screen, LocationGPSActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JsonObject got = JsonParser.parseString(guide.awaitMessage(10000)).getAsJsonObject();
        // Type "6" marks a location; its msg is JSON with the label and coordinates.
        assertEquals("6", got.get("msgtype").getAsString());
        return JsonParser.parseString(got.get("msg").getAsString()).getAsJsonObject();
    }

    @Test
    public void chosenNearbyPlaceIsSentAndOpensOnTheMap() throws Exception {
        final ChatActivity screen = openChat("c1004");
        LocationGPSActivity picker = openPlaces(screen);
        RecyclerView list = picker.findViewById(R.id.location_gps_listView);
        // nearest first from the location device's position, the first one selected
        assertTrue(findText(list.getChildAt(1), "延安路书店") != null);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.location_item_icon_iv).getVisibility());
        rowWith(list, "延安路书店").performClick();
        JsonObject place = sendPlace(screen, picker);
        assertEquals("延安路书店", place.get("label").getAsString());
        // Coordinates go out as strings with four decimals.
        assertEquals("30.2800", place.get("latitude").getAsString());
        assertEquals("120.1700", place.get("longitude").getAsString());

        waitFor(() -> visibleTexts(screen).contains("延安路书店"));
        lastRow(screen).findViewById(R.id.iv_location_rlyt).performClick();
        // The map screen opened from the sent card shows the place's address.
        assertTrue(visibleTexts(launch(nextStarted())).contains("杭州市下城区延安路88号"));
    }

    @Test
    public void keywordSearchListsMatchesAndSendsTheChosenOneOrNothing() throws Exception {
        final ChatActivity screen = openChat("c1004");
        final LocationGPSActivity picker = openPlaces(screen);
        EditText keyword = picker.findViewById(R.id.location_gps_input_ed);
        keyword.setText("体验店");
        picker.findViewById(R.id.location_gps_search_ll).performClick();
        waitFor(() -> visibleTexts(picker).contains("西湖体验店"));
        keyword.setText("加油站");
        picker.findViewById(R.id.location_gps_search_ll).performClick();
        // The second keyword's search replaces the earlier matches, so the first match disappears
        // from the list.
        waitFor(() -> !visibleTexts(picker).contains("西湖体验店"));
        clickText(picker.getWindow().getDecorView(), "发送");
        // With nothing selected the picker stays open and says so in a toast.
        assertFalse(picker.isFinishing());
        assertEquals("当前没有选中的位置", ShadowToast.getTextOfLatestToast());

        keyword.setText("体验店");
        picker.findViewById(R.id.location_gps_search_ll).performClick();
        waitFor(() -> visibleTexts(picker).contains("西湖体验店"));
        rowWith(picker.findViewById(R.id.location_gps_result_listView), "西湖体验店").performClick();
        // the nearby list reloads around the chosen place, which comes first and selected
        final RecyclerView list = picker.findViewById(R.id.location_gps_listView);
        waitFor(() -> findText(list.getChildAt(0), "西湖体验店") != null);
        assertEquals("西湖体验店", sendPlace(screen, picker).get("label").getAsString());
    }
}
