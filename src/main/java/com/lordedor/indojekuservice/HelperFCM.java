/*
 * Receives Firebase Cloud Messaging data messages and accepts one only if its token_fcm field
 * passes a fixed check. For an accepted message it turns the status_transaction, tipe_transaction
 * and id_transaction fields into a single local notification. onMessageReceived does the check and
 * extracts the fields, then hands the three strings to showNotification. showNotification parses
 * the status and switches on it, and each handled status builds its own target activity intent,
 * PendingIntent, channel setup and text. Every status posts under the same notification id, so a
 * newer message replaces the one shown before, and an exception anywhere from parsing to posting
 * drops the message without a notification.
 */
package com.lordedor.indojekuservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import channels.ChannelTools;

import androidx.core.app.NotificationCompat;

import app.handler.AppUtils;


/**
 * Holds no fields, so each incoming message is handled on its own, with nothing carried over from
 * earlier ones.
 */
public class HelperFCM extends FirebaseMessagingService {
    /**
     * Every value is read through String.valueOf, so a missing key becomes the four-letter text
     * "null" rather than a null reference.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {

        // The try covers both the token check and the call to showNotification, so a
        // NumberFormatException from parsing the status there also ends up here and is swallowed.
        try {

        // substring(1, 5) takes the characters at indexes 1 to 4, so the token must be at least
        // five characters long. For example "a3561xyz" passes. A missing key gives "null", whose
        // length of 4 makes substring throw, and the message is dropped.
        if (String.valueOf(message.getData().get("token_fcm")).substring(1, 5).equals("3561")) {

            // status_transaction must hold a plain decimal integer, because showNotification
            // passes it to Integer.parseInt before choosing a case.
            String str_fcm_status_transaction = String.valueOf(message.getData().get("status_transaction"));
            String str_fcm_tipe_transaction = String.valueOf(message.getData().get("tipe_transaction"));
            String str_fcm_id_transaction = String.valueOf(message.getData().get("id_transaction"));

            showNotification(str_fcm_status_transaction, str_fcm_tipe_transaction, str_fcm_id_transaction);

        }

        } catch(Exception error1) {

        }


    }


    /**
     * Posts at most one notification. Only statuses 0, 9, 10, 11, 12, 13 and 15 have a case, and
     * any other value falls through the switch and posts nothing. A direct caller gets a
     * NumberFormatException for a non-numeric status, because that parse sits outside every try
     * block in this method.
     */
    public final void showNotification(String status_transaction, String tipe_transaction, String id_transaction)
    {
        Intent intent;
        PendingIntent contentIntent;

        NotificationManager notificationManager;
        // For example "12" selects case 12, while "12 " or "" throws here before the switch is
        // reached.
        int int_status_transaction = Integer.parseInt(status_transaction);
        // Every case uses this id, and NotificationManager.notify keys on the id when no tag is
        // given. So each notification posted here replaces whichever one this method posted last.
        int id_notification = 9001;

        switch (int_status_transaction) {

            // Case 9 posts a notification that opens Home, then broadcasts DoOrderRefresh. Its
            // title comes from a fixed resource, and the body formats id_transaction into a
            // resource string.
            case 9:
                try {

                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    // From API 26 a notification is shown only if its channel exists. Here the
                    // channel is created only when ChannelTools.findChannel returns null, so this
                    // case sets the channel up once and never recreates it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ChannelTools.findChannel(notificationManager) == null) {
                            NotificationChannel nm_app = AppUtils.createNotificationChannel();
                            ChannelTools.enableVibration(nm_app);
                            // The pattern alternates off and on durations in milliseconds: wait 0,
                            // vibrate 1000, pause 500, vibrate 1000.
                            nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                            notificationManager.createNotificationChannel(nm_app);
                        }

                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                        Intent notificationIntent = new Intent(this, Home.class);
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        PendingIntent pendingIntent;

                        // From API 31 a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE,
                        // or getActivity throws. Older versions accept 0 in the other branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
                        }

                        mBuilder.setContentTitle(getResources().getString(R.string.FCMTitleCancelOrder));
                        mBuilder.setContentText(getResources().getString(R.string.FCMTextCancelOrder,id_transaction));
                        mBuilder.setTicker(getResources().getString(R.string.FCMTextCancelOrder,id_transaction));
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setDefaults(Notification.DEFAULT_ALL);
                        mBuilder.setAutoCancel(true);
                        mBuilder.setContentIntent(pendingIntent);

                        mBuilder.setVibrate(new long[]{0, 1000, 500, 1000});

                        notificationManager.notify(id_notification, mBuilder.build());
                    } else {


                        // Below API 26 there are no channels, so the channel id given to the
                        // builder has no effect. setPriority(PRIORITY_HIGH) then decides how
                        // prominently the notification is shown.
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                        intent = new Intent(this, Home.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                        // No mutability flag is needed here because this branch only runs below
                        // API 26.
                        contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
                        mBuilder.setContentTitle(getResources().getString(R.string.FCMTitleCancelOrder));
                        mBuilder.setContentText(getResources().getString(R.string.FCMTextCancelOrder,id_transaction));
                        mBuilder.setTicker(getResources().getString(R.string.FCMTextCancelOrder,id_transaction));
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setDefaults(Notification.DEFAULT_ALL);
                        mBuilder.setAutoCancel(true);
                        mBuilder.setContentIntent(contentIntent);
                        mBuilder.setVibrate(new long[]{0, 1000, 500, 1000});
                        mBuilder.setPriority(Notification.PRIORITY_HIGH);
                        notificationManager.notify(id_notification, mBuilder.build());

                    }

                    // Sent only after notify returns, so if anything above throws, the catch skips
                    // the broadcast. The intent carries only the action string, so it reaches
                    // receivers registered for DoOrderRefresh.
                    this.sendBroadcast(new Intent("DoOrderRefresh"));



                } catch (Exception e) {
                }
                break;

            // Case 10 shows tipe_transaction as the notification body and uses id_transaction only
            // to choose the target screen.
            case 10:
                try {

                    // The check is on text, so only the exact string "1000000" opens Main. Any
                    // other id opens Inbox with the id parsed as an int: "42" gives id_inbox 42. A
                    // non-numeric id throws, the catch swallows it, and nothing is posted.
                    if(!id_transaction.equals("1000000")) {

                        intent = new Intent(this, Inbox.class);
                        intent.putExtra("id_inbox",Integer.parseInt(id_transaction));

                    }
                    else {
                        intent = new Intent(this, Main.class);
                    }

                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    PendingIntent intentAction;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // With FLAG_UPDATE_CURRENT and request code 0, an existing PendingIntent
                        // for the same target has its extras replaced, so the tap always carries
                        // the newest values.
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    } else {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    // getSystemService can return null, so this case checks the manager before
                    // creating the channel and again before posting.
                    NotificationManager notificationManager2 = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // Unlike cases 0, 9 and 13, this path builds and registers the channel on
                        // every message. For an id that already exists, the platform keeps most of
                        // the first-created settings, such as lights and vibration. Changing them
                        // here therefore does not affect devices that already have the channel.
                        NotificationChannel nm_app = AppUtils.createNotificationChannel();
                        AppUtils.setAppDescription(nm_app);
                        AppUtils.enableLights(nm_app);
                        AppUtils.applyGreenLight(nm_app);
                        nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        ChannelTools.enableVibration(nm_app);

                        if (notificationManager2 != null) {
                            notificationManager2.createNotificationChannel(nm_app);
                        }

                    }

                    NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                    builder2.setContentTitle(getResources().getString(R.string.FCMJudulInbox));
                    // The payload text itself is the body, and the BigTextStyle set below shows it
                    // in full when the notification is expanded.
                    builder2.setContentText(tipe_transaction);
                    builder2.setSmallIcon(R.mipmap.ic_launcher);
                    builder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    builder2.setContentIntent(intentAction);
                    // The value 7 is DEFAULT_SOUND (1) | DEFAULT_VIBRATE (2) | DEFAULT_LIGHTS (4).
                    builder2.setDefaults(7);
                    builder2.setStyle(new NotificationCompat.BigTextStyle().bigText(tipe_transaction));
                    builder2.setAutoCancel(true);

                    if (notificationManager2 != null) {
                        notificationManager2.notify(id_notification, builder2.build());
                    }

                } catch (Exception error) {


                }
                break;

            // Case 11 opens OrderOnProcess with the id as a string extra and open_chat_from_notif
            // set to 1. Its title and body come from fixed resources and do not use the payload.
            case 11:
                try {

                    intent = new Intent(this, OrderOnProcess.class);
                    intent.putExtra("id_transaction", id_transaction);
                    intent.putExtra("open_chat_from_notif", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    PendingIntent intentAction;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    } else {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    NotificationManager notificationManager2 = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationChannel nm_app = AppUtils.createNotificationChannel();
                        // This channel setup matches cases 10, 12 and 15 except that it calls
                        // setDriverDescription instead of setAppDescription.
                        AppUtils.setDriverDescription(nm_app);
                        AppUtils.enableLights(nm_app);
                        AppUtils.applyGreenLight(nm_app);
                        nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        ChannelTools.enableVibration(nm_app);

                        if (notificationManager2 != null) {
                            notificationManager2.createNotificationChannel(nm_app);
                        }

                    }

                    NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                    builder2.setContentTitle(getResources().getString(R.string.FCMTitleChat));
                    builder2.setContentText(getResources().getString(R.string.FCMTextChat));
                    builder2.setSmallIcon(R.mipmap.ic_launcher);
                    builder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    builder2.setContentIntent(intentAction);
                    builder2.setDefaults(7);
                    builder2.setStyle(new NotificationCompat.BigTextStyle().bigText(getResources().getString(R.string.FCMTextChat)));
                    builder2.setAutoCancel(true);

                    if (notificationManager2 != null) {
                        notificationManager2.notify(id_notification, builder2.build());
                    }

                } catch (Exception error) {


                }
                break;

            // Case 12 opens Home with the id under the extra key id_transaksi, not id_transaction
            // as in cases 11 and 15. Like case 9, it then broadcasts DoOrderRefresh.
            case 12:
                try {

                    intent = new Intent(this, Home.class);
                    intent.putExtra("id_transaksi", id_transaction);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    PendingIntent intentAction;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    } else {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    NotificationManager notificationManager2 = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationChannel nm_app = AppUtils.createNotificationChannel();
                        AppUtils.setAppDescription(nm_app);
                        AppUtils.enableLights(nm_app);
                        AppUtils.applyGreenLight(nm_app);
                        nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        ChannelTools.enableVibration(nm_app);

                        if (notificationManager2 != null) {
                            notificationManager2.createNotificationChannel(nm_app);
                        }

                    }

                    NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                    builder2.setContentTitle(getResources().getString(R.string.FCMCancelByAdminTitle));
                    builder2.setContentText(getResources().getString(R.string.FCMCancelByAdminText,id_transaction));
                    builder2.setSmallIcon(R.mipmap.ic_launcher);
                    builder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    builder2.setContentIntent(intentAction);
                    builder2.setDefaults(7);
                    builder2.setStyle(new NotificationCompat.BigTextStyle().bigText(getResources().getString(R.string.FCMCancelByAdminText,id_transaction)));
                    builder2.setAutoCancel(true);

                    if (notificationManager2 != null) {
                        notificationManager2.notify(id_notification, builder2.build());
                    }

                    // As in case 9, this broadcast is reached only if building and posting the
                    // notification did not throw.
                    this.sendBroadcast(new Intent("DoOrderRefresh"));

                } catch (Exception error) {


                }
                break;

            // Case 13 has the same structure as case 9, but it opens History and sends no
            // broadcast.
            case 13:
                try {
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ChannelTools.findChannel(notificationManager) == null) {
                            NotificationChannel nm_app = AppUtils.createNotificationChannel();
                            ChannelTools.enableVibration(nm_app);
                            nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                            notificationManager.createNotificationChannel(nm_app);
                        }

                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                        Intent notificationIntent = new Intent(this, History.class);
                        // With CLEAR_TOP and SINGLE_TOP, if History is already in the task, the
                        // activities above it are finished. The existing instance then gets the
                        // intent through onNewIntent instead of being recreated.
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        PendingIntent pendingIntent;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
                        }

                        mBuilder.setContentTitle(getResources().getString(R.string.FCMTitleReview));
                        mBuilder.setContentText(getResources().getString(R.string.FCMTextReview,id_transaction));
                        mBuilder.setTicker(getResources().getString(R.string.FCMTextReview,id_transaction));
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setDefaults(Notification.DEFAULT_ALL);
                        mBuilder.setAutoCancel(true);
                        mBuilder.setContentIntent(pendingIntent);

                        mBuilder.setVibrate(new long[]{0, 1000, 500, 1000});

                        notificationManager.notify(id_notification, mBuilder.build());
                    } else {


                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                        intent = new Intent(this, History.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
                        mBuilder.setContentTitle(getResources().getString(R.string.FCMTitleReview));
                        mBuilder.setContentText(getResources().getString(R.string.FCMTextReview,id_transaction));
                        mBuilder.setTicker(getResources().getString(R.string.FCMTextReview,id_transaction));
                        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                        mBuilder.setDefaults(Notification.DEFAULT_ALL);
                        mBuilder.setAutoCancel(true);
                        mBuilder.setContentIntent(contentIntent);
                        mBuilder.setVibrate(new long[]{0, 1000, 500, 1000});
                        mBuilder.setPriority(Notification.PRIORITY_HIGH);
                        notificationManager.notify(id_notification, mBuilder.build());

                    }
                } catch (Exception error) {

                }

                break;

            // Case 15 opens DetailOrder with the id as a string extra, and both its text and its
            // expanded text format id_transaction into a resource string.
            case 15:
                try {

                    intent = new Intent(this, DetailOrder.class);
                    intent.putExtra("id_transaction", id_transaction);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    PendingIntent intentAction;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    } else {
                        intentAction = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    NotificationManager notificationManager2 = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationChannel nm_app = AppUtils.createNotificationChannel();
                        AppUtils.setAppDescription(nm_app);
                        AppUtils.enableLights(nm_app);
                        AppUtils.applyGreenLight(nm_app);
                        nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        ChannelTools.enableVibration(nm_app);

                        if (notificationManager2 != null) {
                            notificationManager2.createNotificationChannel(nm_app);
                        }

                    }

                    NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                    builder2.setContentTitle(getResources().getString(R.string.FCMTitleTip));
                    builder2.setContentText(getResources().getString(R.string.FCMTextTip,id_transaction));
                    builder2.setSmallIcon(R.mipmap.ic_launcher);
                    builder2.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    builder2.setContentIntent(intentAction);
                    builder2.setDefaults(7);
                    builder2.setStyle(new NotificationCompat.BigTextStyle().bigText(getResources().getString(R.string.FCMTextTip,id_transaction)));
                    builder2.setAutoCancel(true);

                    if (notificationManager2 != null) {
                        notificationManager2.notify(id_notification, builder2.build());
                    }

                } catch (Exception error) {


                }
                break;




            // Case 0 both posts a notification and directly starts BidNewOrderPopUp. Both screens
            // get the same tipe_transaction and id_transaction extras.
            case 0:
                try {

                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


                    // Uses the same create-once channel check as case 9, and it comes before the
                    // version split so both branches below post to an existing channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ChannelTools.findChannel(notificationManager) == null) {
                            NotificationChannel nm_app = AppUtils.createNotificationChannel();
                            ChannelTools.enableVibration(nm_app);
                            nm_app.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                            notificationManager.createNotificationChannel(nm_app);
                        }
                    }



                    // From API 29 the notification has no content intent. BidNewOrder is reached
                    // through setFullScreenIntent instead, with CATEGORY_CALL and high priority.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        Intent notificationIntent = new Intent(this, BidNewOrder.class);
                        notificationIntent.putExtra("tipe_transaction", tipe_transaction);
                        notificationIntent.putExtra("id_transaction", id_transaction);
                        notificationIntent.putExtra("act_from_history", 0);

                        PendingIntent pendingIntent;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        NotificationCompat.Builder builderSample = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                        builderSample.setSmallIcon(R.mipmap.ic_launcher);
                        builderSample.setContentTitle(getResources().getString(R.string.FCMTitleNewOrder));
                        builderSample.setContentText(getResources().getString(R.string.FCMTextNewOrder));
                        builderSample.setTicker(getResources().getString(R.string.FCMTextNewOrder));
                        builderSample.setAutoCancel(true);
                        builderSample.setPriority(Notification.PRIORITY_HIGH);
                        builderSample.setCategory(Notification.CATEGORY_CALL);
                        builderSample.setFullScreenIntent(pendingIntent, true);

                        notificationManager.notify(id_notification, builderSample.build());

                        // Started from the application context, which is not an activity, so
                        // FLAG_ACTIVITY_NEW_TASK is required. If startActivity throws, the
                        // notification posted just above stays shown and only the pop-up is lost.
                        Intent intentPop = new Intent(this.getApplicationContext(), BidNewOrderPopUp.class);
                        intentPop.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentPop.putExtra("tipe_transaction", tipe_transaction);
                        intentPop.putExtra("id_transaction", id_transaction);
                        startActivity(intentPop);

                    }

                    else {

                        // Between API 26 and 28 a regular content intent with FLAG_UPDATE_CURRENT
                        // is used. No mutability flag is needed below API 31.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                            Intent notificationIntent = new Intent(this, BidNewOrder.class);
                            notificationIntent.putExtra("tipe_transaction", tipe_transaction);
                            notificationIntent.putExtra("id_transaction", id_transaction);
                            notificationIntent.putExtra("act_from_history", 0);

                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            mBuilder.setContentTitle(getResources().getString(R.string.FCMTitleNewOrder));
                            mBuilder.setContentText(getResources().getString(R.string.FCMTextNewOrder));
                            mBuilder.setTicker(getResources().getString(R.string.FCMTextNewOrder));
                            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            mBuilder.setDefaults(Notification.DEFAULT_ALL);
                            mBuilder.setAutoCancel(true);
                            mBuilder.setContentIntent(pendingIntent);
                            mBuilder.setVibrate(new long[]{0, 1000, 500, 1000});
                            notificationManager.notify(id_notification, mBuilder.build());
                        } else {


                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notifikasi_driver_indojeku");
                            intent = new Intent(this, BidNewOrder.class);
                            intent.putExtra("tipe_transaction", tipe_transaction);
                            intent.putExtra("id_transaction", id_transaction);
                            intent.putExtra("act_from_history", 0);

                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            mBuilder.setContentTitle(getResources().getString(R.string.FCMTitleNewOrder));
                            mBuilder.setContentText(getResources().getString(R.string.FCMTextNewOrder));
                            mBuilder.setTicker(getResources().getString(R.string.FCMTextNewOrder));
                            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            mBuilder.setDefaults(Notification.DEFAULT_ALL);
                            mBuilder.setAutoCancel(true);
                            mBuilder.setContentIntent(contentIntent);
                            mBuilder.setVibrate(new long[]{0, 1000, 500, 1000});
                            mBuilder.setPriority(Notification.PRIORITY_HIGH);
                            notificationManager.notify(id_notification, mBuilder.build());
                        }


                        // Both paths below API 29 also start the pop-up after posting, in the same
                        // way as the API 29 and later path.
                        Intent intent_pop = new Intent(this.getApplicationContext(), BidNewOrderPopUp.class);
                        intent_pop.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_pop.putExtra("tipe_transaction", tipe_transaction);
                        intent_pop.putExtra("id_transaction", id_transaction);
                        startActivity(intent_pop);

                    }



                } catch (Exception e) {
                }

                break;


        }


    }


}
