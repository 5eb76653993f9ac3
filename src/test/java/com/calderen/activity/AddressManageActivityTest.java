/*
 * Drives the address list and edit screens under Robolectric and checks the mall server's
 * "addresses" data after each step. Every test logs in as one user, and that user's rows are found
 * by their custId, USER_ID. The usual path is this: the list starts the edit screen, the test
 * launches the edit screen from that intent, fills it in and saves, then waits for it to finish
 * and reads the server rows. Finally it hands RESULT_OK back to the list, so the list reloads. The
 * @After hook deletes the user's rows, so each test starts with no addresses.
 */
package com.calderen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, added, edited and deleted through the edit screen, as the server keeps them. */
public class AddressManageActivityTest extends JobTestBase {

    /**
     * The login phone of the user these tests act as. The server stores that user's addresses
     * under custId USER_ID, which is how the tests pick out their rows.
     */
    private static final String PHONE = "13800000703";
    private static final String USER_ID = "1703";

    /**
     * Runs after every test, failed ones too, and removes each address of USER_ID. It removes
     * through the Iterator because removing from the JsonArray inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    @After
    public void removeAddresses() {
        Iterator<JsonElement> it = mall.getData().getAsJsonArray("addresses").iterator();
        while (it.hasNext()) {
            if (USER_ID.equals(it.next().getAsJsonObject().get("custId").getAsString())) {
                it.remove();
            }
        }
    }

    @Test
    public void addedAddressLandsOnServerAndShowsInList() {
        login(PHONE, "703703");
        AddressManageActivity list = open("xfq2c://user/addrMgr");
        settle(300);
        // Robolectric does not start the activity the add button asks for. The test takes the
        // intent, launches the edit screen itself and keeps editIntent, so it can return the
        // result to the list later.
        list.findViewById(R.id.flyt_address_add).performClick();
        Intent editIntent = waitForNextStarted();
        AddrMgrEditActivity edit = launch(editIntent);
        // A new address has no delete button.
        assertEquals(View.GONE, edit.tvDetele.getVisibility());

        edit.mEditTextreceiveMan.setText("赵收货");
        edit.mEditTextPhone.setText("13912345678");
        // Opening the area picker and confirming its default choice fills the area line as
        // province, city and county separated by spaces. The server gets them as three separate
        // fields.
        edit.mTextViewArea.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("浙江省 杭州市 上城区", edit.mTextViewArea.getText().toString());
        edit.mEditTextDetailAddr.setText("解放路9号");
        shadowOf(getMainLooper()).idle(); // the binder's click debouncing lets the next click through
        edit.bntv.performClick();
        // The server's rows are read only once the edit screen has finished after saving.
        waitFor(edit::isFinishing);

        List<JsonObject> saved = addresses();
        assertEquals(1, saved.size());
        JsonObject a = saved.get(0);
        assertEquals("赵收货", a.get("name").getAsString());
        assertEquals("13912345678", a.get("phoneNo").getAsString());
        assertEquals("浙江省", a.get("province").getAsString());
        assertEquals("杭州市", a.get("city").getAsString());
        assertEquals("上城区", a.get("county").getAsString());
        assertEquals("解放路9号", a.get("address").getAsString());

        // Hands the list the result the edit screen would return. The list then reloads and shows
        // area and street joined without spaces.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> visibleTexts(list).contains("浙江省杭州市上城区解放路9号"));
        assertTrue(visibleTexts(list).contains("赵收货"));
    }

    @Test
    public void editAndDeleteChangeTheServersAddress() {
        login(PHONE, "703703");
        // This address is put straight into the server's data with addrId 7703, so only editing
        // and deleting go through the screens.
        JsonObject a = new JsonObject();
        a.addProperty("addrId", 7703);
        a.addProperty("custId", USER_ID);
        a.addProperty("name", "钱旧名");
        a.addProperty("phoneNo", "13911112222");
        a.addProperty("province", "江苏省");
        a.addProperty("city", "南京市");
        a.addProperty("county", "玄武区");
        a.addProperty("address", "中山路1号");
        a.addProperty("curFlag", 1);
        mall.getData().getAsJsonArray("addresses").add(a);

        AddressManageActivity list = open("xfq2c://user/addrMgr");
        waitFor(() -> visibleTexts(list).contains("钱旧名"));
        list.findViewById(R.id.editButton).performClick();
        Intent editIntent = waitForNextStarted();
        // operType 2 opens the edit screen for an existing address, with the area and street
        // already filled in from the stored row.
        assertEquals(2, editIntent.getIntExtra("operType", 0));
        AddrMgrEditActivity edit = launch(editIntent);
        assertEquals("江苏省 南京市 玄武区", edit.mTextViewArea.getText().toString());
        assertEquals("中山路1号", edit.mEditTextDetailAddr.getText().toString());
        edit.mEditTextreceiveMan.setText("钱新名");
        edit.bntv.performClick();
        waitFor(edit::isFinishing);
        // Saving an edit changes the row in place: there is still one row, with the new name and
        // the old street.
        assertEquals(1, addresses().size());
        assertEquals("钱新名", addresses().get(0).get("name").getAsString());
        assertEquals("中山路1号", addresses().get(0).get("address").getAsString());

        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> visibleTexts(list).contains("钱新名"));
        list.findViewById(R.id.editButton).performClick();
        editIntent = waitForNextStarted();
        AddrMgrEditActivity again = launch(editIntent);
        // The delete button of the reopened edit screen removes the row from the server.
        again.tvDetele.performClick();
        waitFor(again::isFinishing);
        assertTrue(addresses().isEmpty());

        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> !visibleTexts(list).contains("钱新名"));
    }

    @Test
    public void incompleteAddressIsNotSent() {
        login(PHONE, "703703");
        AddrMgrEditActivity edit = open("xfq2c://user/addrEdit");
        edit.mEditTextreceiveMan.setText("孙某");
        edit.mEditTextPhone.setText("13912345678");
        edit.mEditTextDetailAddr.setText("某路1号");
        // With no area chosen, saving shows the toast, leaves the screen open and stores nothing.
        edit.bntv.performClick();
        settle(300);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(addresses().isEmpty());
    }

    /**
     * Every server address whose custId is USER_ID, in stored order. The list is empty when the
     * user has none.
     */
    private static List<JsonObject> addresses() {
        List<JsonObject> r = new ArrayList<>();
        JsonArray all = mall.getData().getAsJsonArray("addresses");
        for (JsonElement e : all) {
            if (USER_ID.equals(e.getAsJsonObject().get("custId").getAsString())) {
                r.add(e.getAsJsonObject());
            }
        }
        return r;
    }
}
