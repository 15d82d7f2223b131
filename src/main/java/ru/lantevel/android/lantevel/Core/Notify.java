/*
 * Handles Firebase Cloud Messaging callbacks, and a new non-empty token is saved through User. A
 * message whose data map has entries first gets a high-importance notification channel on Android
 * 8.0 and later. createNotification then turns it into a system notification, and
 * createSystemEvent posts it on the default EventBus with its user_id. notifManager is assigned in
 * onMessageReceived before createNotification runs, and createNotification posts through it.
 */
package ru.lantevel.android.lantevel.Core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.ActivityMessages;
import ru.lantevel.android.lantevel.Event.EventMessage;
import ru.lantevel.android.lantevel.R;

public class Notify extends FirebaseMessagingService {

    /**
     * Id and visible name of the single channel used by the notification builder below.
     */
    public static final String CHANNEL_ONE_ID = "ru.lantevel.android.lantevel.ONE";
    public static final String CHANNEL_ONE_NAME = "Channel One";
    private NotificationManager notifManager;


    /**
     * Empty public no-argument constructor, which Android needs to instantiate the service.
     */
    public Notify()
    {

    }

    @Override
    public void onNewToken(String token)
    {
        User user = new User(getApplicationContext());
        // Nothing is written for a null or empty token.
        if ((token != null) && (token.length() > 0)) user.setPushToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        // Nothing at all is done for a message with an empty data map.
        if (message.getData().size() > 0) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels need API 26. Creating one whose id already exists keeps its existing
                // settings, so repeating this on each message still leaves one channel.
                NotificationChannel notifChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                notifChannel.enableLights(true);
                notifChannel.setLightColor(Color.WHITE);
                notifChannel.setShowBadge(true);
                notifChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notifManager.createNotificationChannel(notifChannel);
            }

            Map<String, String> data = message.getData();

            createNotification(data);
            // Runs after createNotification, so the event is posted even when that method returns
            // early for an already open chat or shows nothing for an unknown target.
            createSystemEvent(data);

        }

    }

    /**
     * Posts RECEIVE_NEW_MESSAGE with the sender's user_id for each data message, whatever its
     * target; the id is null when the payload has none.
     */
    private void createSystemEvent(Map<String, String> data)
    {
        EventBus.getDefault().post(new EventMessage(EventMessage.RECEIVE_NEW_MESSAGE, data.get("user_id")));
    }

    /**
     * The image URL is turned into a bitmap by Config before the target is checked, so it is
     * fetched even when no notification follows.
     */
    private void createNotification(Map<String, String> data)
    {
        Config config = new Config(getApplicationContext());
        User user = new User(getApplicationContext());

        String target = data.get("target");
        String notifyTitle = data.get("title");
        String notifyText = data.get("text");
        Bitmap notifyIcon = config.getBitmapfromUrl(data.get("image"));

        Intent intent = null;
        String ticker = "Загляни в Поэзию";

        // For the ActivityMain targets, the target (and for articles the id) is stored in User
        // rather than passed as extras. An unlisted or missing target leaves intent null, so
        // nothing is shown.
        switch (target != null ? target : "") {
            case "article":
                user.setNotifyTarget("article");
                user.setNotifyData(data.get("article_id"));
                ticker = notifyText + ": новое произведение!";
                intent = new Intent(getApplicationContext(), ActivityMain.class);
                break;
            case "comment":
                user.setNotifyTarget("comment");
                ticker = "Новые комментарии для Вас";
                intent = new Intent(getApplicationContext(), ActivityMain.class);
                break;
            case "donate":
                user.setNotifyTarget("donate");
                ticker = "Новый денежный перевод";
                intent = new Intent(getApplicationContext(), ActivityMain.class);
                break;
            case "response":
                user.setNotifyTarget("response");
                ticker = "Новый ответ на Ваш комментарий";
                intent = new Intent(getApplicationContext(), ActivityMain.class);
                break;
            case "message":
                // Both user_id and the active dialog id must be numeric strings; Integer.parseInt
                // throws NumberFormatException for null or non-numeric text.
                int userId = Integer.parseInt(data.get("user_id"));
                int dialogId = Integer.parseInt(user.getDialogActive());
                // The dialog with this user is already open
                if (userId == dialogId) return;
                ticker = "Новое сообщение";
                intent = new Intent(getApplicationContext(), ActivityMessages.class);
                // Only the chat screen receives extras: the sender's id, the title as name, and
                // the photo URL. FLAG_ACTIVITY_NO_HISTORY keeps it off the back stack once left.
                intent.putExtra("user_id", data.get("user_id"));
                intent.putExtra("user_name", notifyTitle);
                intent.putExtra("user_photo", data.get("image"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                break;
        }

        if (intent != null) {
            // Request code 0 is reused for each notification, so FLAG_CANCEL_CURRENT cancels the
            // previous PendingIntent and a tap carries the newest extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID);
            notifBuilder
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_notify)
                    .setContentTitle(notifyTitle)
                    .setContentText(notifyText)
                    .setLargeIcon(notifyIcon)
                    .setTicker(ticker)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);
            // Notification id 0 is shared, so each new notification replaces the previous one
            // instead of stacking. setAutoCancel removes it when tapped.
            notifManager.notify(0, notifBuilder.build());
        }

    }

}
