/*
 * Drives the chat screen, the support chat and push handling against the test server that the
 * parent class provides. Each test logs in, opens a screen by tapping as a user would, and then
 * waits for list rows or checks notifications and the server's stored data. push builds the
 * key/value data a RemoteMessage carries. openChat starts the chat and waits for its first rows.
 * statusPolls counts pending polling callbacks on the main looper, so a test can check that
 * lifecycle changes leave exactly one polling chain.
 */
package ru.lantevel.android.lantevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Core.Notify;
import ru.lantevel.android.lantevel.Fragment.FragmentHome;
import ru.lantevel.android.lantevel.Fragment.FragmentNews;

/** The chat, the support chat and push messages. */
public class MessagesTest extends ServerTest {

    /**
     * Pairs alternate arguments as key then value, so push("target", "message", "user_id", "3")
     * gives {target=message, user_id=3}. An odd argument count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value.
     */
    static Map<String, String> push(String... fields) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) data.put(fields[i], fields[i + 1]);
        return data;
    }

    /**
     * Runs the activity through setup() with the given intent, then blocks until the messages list
     * has at least one child view, so callers can read rows at once; a chat that never shows a row
     * keeps this waiting.
     */
    static ActivityMessages openChat(Intent intent) throws InterruptedException {
        ActivityMessages chat = Robolectric.buildActivity(ActivityMessages.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.messagesRV);
        waitFor(() -> list.getChildCount() > 0);
        return chat;
    }

    /** The chat's status requests waiting on the main looper to run: one per polling chain. */
    static int statusPolls() throws ReflectiveOperationException {
        // mMessages is the head of the queue's linked list of pending messages, and next links
        // each message to the following one; both are private, hence the reflection.
        Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int polls = 0;
        // Walks the list from head to tail. It counts only messages whose Runnable callback has a
        // class name beginning with ActivityMessages followed by $$, which matches lambda classes
        // declared in that activity; all other messages are skipped.
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(ActivityMessages.class.getName() + "$$")) polls++;
        }
        return polls;
    }

    @Test
    public void chatShowsHistorySendsAndTakesNewOnPush() throws Exception {
        logIn();
        ActivityMain activity = PeopleTest.openDialogues(StartTest.startHome());
        RecyclerView dialogues = activity.findViewById(R.id.dialoguesRV);
        // Taps the first dialogue row; getNextStartedActivity returns the intent that tap started,
        // and the chat is built from it.
        dialogues.getChildAt(0).findViewById(R.id.btnDialog).performClick();
        ActivityMessages chat = openChat(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = chat.findViewById(R.id.messagesRV);
        // newest first: index 0 is the bottom row
        assertEquals("Будешь участвовать в конкурсе?", texts(list).get(0));
        assertEquals("Привет! Прочитал «Весенний вальс».", texts(list).get(4));
        ((EditText) chat.findViewById(R.id.messageInput)).setText("Да, буду");
        chat.findViewById(R.id.btnSendMessage).performClick();
        waitFor(() -> texts(list).contains("Да, буду"));
        // Petr's reply is stored on the server first; the push carrying the same text is then
        // delivered by calling onMessageReceived directly on a created Notify service.
        JSONObject petr = logInPetr();
        post("resource", "social", "action", "message", "to_user_id", "2", "text", "Тогда до встречи",
                "uid", petr.getString("id"), "token", petr.getString("token"));
        Notify notify = Robolectric.buildService(Notify.class).create().get();
        notify.onMessageReceived(new RemoteMessage(push("target", "message", "user_id", "3", "title", "Пётр Ветров", "text", "Тогда до встречи")));
        waitFor(() -> texts(list).contains("Тогда до встречи"));
        // The sent message is still in the list, two rows above the newest, after the reply
        // arrived.
        assertEquals("Да, буду", texts(list).get(2));
        NotificationManager manager = (NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the chat for that user open, the push only updates the list and leaves no
        // notification in the manager.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void chatWithNoHistoryTakesTheReplyByPolling() throws Exception {
        logIn();
        ActivityMain activity = PeopleTest.openProfile("Игорь Полев");
        click(PeopleTest.shown(activity).getView(), "Написать");
        // The controller is kept so the test can drive pause, stop, restart and resume itself.
        ActivityController<ActivityMessages> controller = Robolectric.buildActivity(ActivityMessages.class, shadowOf(activity).getNextStartedActivity()).setup();
        ActivityMessages chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.messagesRV);
        answered();
        // Exactly one polling chain is queued after the first load, and a pause followed by a
        // resume must not add a second.
        assertEquals(1, statusPolls());
        controller.pause().resume();
        assertEquals(1, statusPolls());
        // the user leaves for another app and comes back: polling goes on
        controller.pause().stop().restart().resume();
        assertEquals(1, statusPolls());
        ((EditText) chat.findViewById(R.id.messageInput)).setText("Здравствуйте!");
        chat.findViewById(R.id.btnSendMessage).performClick();
        waitFor(() -> texts(list).contains("Здравствуйте!"));
        // Igor logs in by phone to get his own id and token, then writes to user 2 with them.
        JSONObject igor = post("resource", "authorization", "action", "login_phone", "device_type", "2",
                "phone_country_code", "7", "phone", "9007654321", "password", "secret6", "uid", "0", "token", "");
        post("resource", "social", "action", "message", "to_user_id", "2", "text", "Добрый день",
                "uid", igor.getString("id"), "token", igor.getString("token"));
        // no push: the chat's 5 s poll brings the reply
        waitFor(() -> texts(list).contains("Добрый день"));
    }

    @Test
    public void supportChatOpensFromAccount() throws Exception {
        logIn();
        ActivityMain activity = StartTest.startHome();
        // Brings up the account tab holding the support button before that button is clicked.
        openAccountTab(activity, R.id.btnSupportOnline);
        activity.findViewById(R.id.btnSupportOnline).performClick();
        ActivityMessages chat = openChat(shadowOf(activity).getNextStartedActivity());
        List<String> texts = texts(chat);
        // The texts are put in the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Поддержка") && texts.contains("Здравствуйте! Это поддержка. Чем помочь?"));
    }

    @Test
    public void pushBuildsNotificationsKeepsTokenAndFollowsTarget() throws Exception {
        logIn();
        Notify notify = Robolectric.buildService(Notify.class).create().get();
        // The token is handed over before any request is answered; the last assertion checks that
        // the server stored it for user 2.
        notify.onNewToken("push-token-1");
        // The photo URL is built on the test server's address, and the notification's intent must
        // carry it unchanged as user_photo.
        String photo = server.url() + "media/user-3.png";
        notify.onMessageReceived(new RemoteMessage(push("target", "message", "user_id", "3", "title", "Пётр Ветров", "text", "Привет", "image", photo)));
        NotificationManager manager = (NotificationManager) notify.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification in this test is read with id 0, so each later push replaces the
        // previous one.
        Notification message = shadowOf(manager).getNotification(0);
        Intent open = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(ActivityMessages.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("user_id"));
        assertEquals(photo, open.getStringExtra("user_photo"));
        // Each target other than a message makes a notification that opens ActivityMain, with the
        // push text as its text.
        for (String target : new String[]{"article", "donate", "response", "comment"}) {
            notify.onMessageReceived(new RemoteMessage(push("target", target, "article_id", "1", "title", "Поэзия", "text", target)));
            Notification notification = shadowOf(manager).getNotification(0);
            assertEquals(target, notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(ActivityMain.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // a data message without a target shows nothing
        notify.onMessageReceived(new RemoteMessage(push("user_id", "3", "title", "Поэзия", "text", "без цели")));
        // The notification still shows the last looped target, so the push without a target posted
        // nothing.
        assertEquals("comment", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        ActivityMain activity = StartTest.startHome();
        // the stored "comment" target is followed once
        waitFor(() -> PeopleTest.shown(activity) instanceof FragmentNews);
        // A second start lands on FragmentHome, which shows that the first start used up the
        // stored target.
        assertTrue(PeopleTest.shown(StartTest.startHome()) instanceof FragmentHome);
        answered();
        // After the pending requests are answered, the server's record for user 2 holds the token
        // given to onNewToken.
        assertEquals("push-token-1", server.user("2").get("push_token").getAsString());
    }
}
