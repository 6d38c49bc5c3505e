/*
 * Builds and posts Android notifications and manages the notification channels they need on
 * Android O and above. A notification uses either the standard title/content layout or the
 * notification_custom RemoteViews layout. showNotification is the main entry: it chooses a sound
 * URI from a key and fills name tokens in custom templates. It then routes layout types 1 and 2 to
 * showCustomNotification, which hands posting to DelayedNotify on BackgroundExecutor when an image
 * slot and path are set. notifyWithTag, ensureChannel and the cancel methods use the manager
 * captured by the first getInstance call; the show paths look a manager up from the given Context
 * each time.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知助手类：负责通知的创建、渠道管理、自定义通知显示等功能。
 *
 */
public class NotificationHelper {

    /**
     * Volatile so that threads skipping the lock in getInstance see a fully constructed instance.
     */
    private static volatile NotificationHelper instance;
    /**
     * Taken from the Context passed to the first getInstance call; Contexts passed to later calls
     * never replace it.
     */
    private final NotificationManager notificationManager;

    private final int typeRight = 1;

    private final int typeLeft = 2;

    private final int typeBoth = 3;

    /**
     * Compared with soundKey in getSoundUri to select the notify_iphone raw sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Compared with soundKey in getSoundUri to select the notify_gold raw sound.
     */
    private final String goldSoundKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Placeholder in custom templates that is replaced with the user's name, or with a fallback
     * name when none is stored.
     */
    private final String nameToken = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Second placeholder, replaced with a fixed tag after the name token has already been
     * substituted.
     */
    private final String altNameToken = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Private, so instances come only through getInstance. The manager looked up here is the one
     * used by notifyWithTag, ensureChannel and the cancel methods.
     */
    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when the title color is far from opaque black by isSimilarColor's distance
     * rule. For example, a title color of 0xFF202020 is sqrt(3·32²) ≈ 55.4 away from black, which
     * is under 180, so this returns false.
     */
    private boolean isLightTheme(Context context) {
        return !isSimilarColor(0xFF000000, getTitleColor(context));
    }

    /**
     * The unsynchronized check avoids locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 创建并配置通知构建器 (Builder)。
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // DeviceInfo2.isCustomRom() selects the regular small icon; otherwise the white variant is
        // used.
        int icon = DeviceInfo2.isCustomRom() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

        // setAutoCancel removes the notification when it is tapped. From Android O onward,
        // importance and sound come from the channel set in applyChannel rather than from
        // PRIORITY_MAX and setSound.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Private visibility hides the notification's content on a secure lock screen; the call
        // needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * 如果需要，将通知渠道（Channel）应用到构建器。
     */
    private void applyChannel(ChannelInfo channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager localManager) {
        // Below Android O this does nothing. Otherwise the channel is created on every call.
        // createNotificationChannel does not change the sound of a channel id that already exists,
        // so the sound chosen on the first creation stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            localManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.id);
        }
    }

    /**
     * 尝试获取当前主题的标题颜色。
     */
    private int getTitleColor(Context context) {
        // An empty notification is built only to get the platform's default content RemoteViews.
        // On API 24 and above the view comes from createContentView instead of the contentView
        // field.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews rv;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rv = builder.createContentView();
        } else {
            rv = notification.contentView;
        }
        int layoutId = rv.getLayoutId();
        // Inflating the platform layout locally gives real TextViews, whose current colors reflect
        // the theme.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);

        // android.R.id.title is preferred. When the layout has no view with that id, the whole
        // tree is searched by findTextColor.
        if (layout.findViewById(android.R.id.title) != null) {
            return ((TextView) layout.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(layout);
        }
    }

    /**
     * 配置通知渠道。
     */
    private void configureChannel(boolean silent, NotificationChannel silentChannel) {
        // When silent, the channel gets no sound and lights and vibration are disabled. Otherwise
        // it gets the default notification sound with default audio attributes, and lights and
        // vibration are enabled. Both branches set an empty vibration pattern. ensureChannel
        // passes !withVibration as silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                silentChannel.setSound(null, null);
                silentChannel.setVibrationPattern(new long[]{});
            } else {
                silentChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                silentChannel.setVibrationPattern(new long[]{});
            }
            silentChannel.enableLights(!silent);
            silentChannel.enableVibration(!silent);
        }
    }

    /**
     * Alpha is forced to full on both colors, then the Euclidean RGB distance is taken, and a
     * distance below 180 counts as similar. For example, black against 0xFF808080 gives
     * sqrt(3·128²) ≈ 221.7, so they are not similar.
     */
    private boolean isSimilarColor(int color1, int color2) {
        int r = Color.red(color1 | 0xff000000) - Color.red(color2 | 0xff000000);
        int g = Color.green(color1 | 0xff000000) - Color.green(color2 | 0xff000000);
        int b = Color.blue(color1 | 0xff000000) - Color.blue(color2 | 0xff000000);
        return Math.sqrt(r * r + g * g + b * b) < 180.0;
    }

    /**
     * Walks nested ViewGroups breadth-first. Each non-white TextView color overwrites the one
     * before it, so the result is the last non-white color found in that order, or 0 when there is
     * none.
     */
    private int findTextColor(ViewGroup layout) {
        int colorInt = 0;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(layout);
        while (queue.size() > 0) {
            ViewGroup top = queue.getFirst();
            for (int i = 0; i < top.getChildCount(); i++) {
                if (top.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) top.getChildAt(i));
                } else if (top.getChildAt(i) instanceof TextView) {
                    int color = ((TextView) top.getChildAt(i)).getCurrentTextColor();
                    if (color != Color.WHITE) {
                        colorInt = ((TextView) top.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(top) drops the first matching element, which is the head just scanned, so the
            // loop ends once every queued group has been visited.
            queue.remove(top);
        }
        // A result of 0 makes isLightTheme return false, because 0 with alpha forced to full is
        // opaque black.
        return colorInt;
    }

    private void setChannelSound(Uri soundUri, NotificationChannel notificationChannel) {
        // A null URI leaves the channel's own sound settings unchanged.
        if (soundUri == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sonification content with notification usage marks the custom sound as a
            // notification sound for audio routing.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(soundUri, audioAttributes);
        }
    }

    /**
     * 显示完全自定义布局的通知 (type=1:右侧, type=2:左侧, 其他:无图标)。
     */
    private void showCustomNotification(Context context, ChannelInfo channelInfo, int id, PendingIntent pendingIntent,
                                        String titleText, String contentText, int type, String imgPath, Uri soundUri) {
        // Title and content are parsed as HTML, so tags in the templates render as styling.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(titleText));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(contentText));

        int resId = 0;
        // Type 1 shows the right image view and type 2 the left. Any other type hides both and
        // leaves resId at 0, which later forces immediate posting with no image.
        switch (type) {
            case 1: {
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                resId = R.id.iv_right;
            }
            break;
            case 2: {
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                resId = R.id.iv_left;
            }
            break;
            default: {
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
            }
        }

        try {
            // Custom colors are applied only when isLightTheme returns true. Any failure while
            // probing the theme is printed, for example when the default content view cannot be
            // obtained or inflated, and the layout's own colors stay.
            if (isLightTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);

        // The manager is looked up from this Context, not taken from the singleton field.
        NotificationManager localManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChannel(channelInfo, soundUri, builder, localManager);

        Notification notification = builder.build();
        // Assigning flags after build() replaces every flag the builder set, leaving only
        // auto-cancel and ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // With no image slot or an empty image path, the notification is posted at once, provided
        // a manager was found. Otherwise DelayedNotify is given the manager, id, notification,
        // views and image slot, and runs on BackgroundExecutor.
        if (resId == 0 || TextUtils.isEmpty(imgPath)) {
            if (localManager != null) {
                localManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(localManager, id, notification);
            }
        } else {
            BackgroundExecutor.execute(new DelayedNotify(this, context, imgPath, localManager, id,notification,remoteViews,resId));
        }
    }

    /**
     * 根据通知类型获取对应的声音URI。
     */
    private Uri getSoundUri(Context context, String key) {
        // A null key throws NullPointerException here. A key matching neither field returns null,
        // and setChannelSound then leaves the channel sound unchanged.
        if (key.equals(iphoneSoundKey)) {
            // The URI joins two decoded parts around the package name and ends with the integer id
            // of the raw resource.
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (key.equals(goldSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return null;
    }

    /**
     * 实际执行通知发布操作。
     */
    public void notifyWithTag(
            String tag,
            int id,
            ChannelInfo channelInfo,
            Notification.Builder builder,
            boolean withLight,
            boolean withVibration
    ) {
        // On Android O and above the channel is recreated first, because a notification posted to
        // a channel that does not exist is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, withLight, withVibration);
            builder.setChannelId(channelInfo.id);
        }
        // This uses the manager captured when the singleton was created, not one from a caller's
        // Context.
        NotificationManager manager = notificationManager;

        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);


    }

    /**
     * 确保通知渠道的存在和配置。如果渠道已存在，则会先删除再重新创建。
     */
    public void ensureChannel(ChannelInfo channelInfo, boolean withLight, boolean withVibration) {
        // Returns early below Android O or when no manager is available. An existing channel is
        // deleted before being recreated, because createNotificationChannel cannot change an
        // existing channel's sound or vibration. Both branches build the channel the same way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        NotificationManager nm = notificationManager;
        if (nm == null) return;

        String channelId = channelInfo.id;
        String channelName = channelInfo.name;

        NotificationChannel existing = nm.getNotificationChannel(channelId);
        if (existing == null) {
            NotificationChannel defaultChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(!withVibration, defaultChannel);
            notificationManager.createNotificationChannel(defaultChannel);
        } else {
            notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel silentChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(!withVibration, silentChannel);
            notificationManager.createNotificationChannel(silentChannel);
        }
    }

    /**
     * A null tag matches notifications posted through notifyDefault, which always passes a null
     * tag.
     */
    public void cancelWithTag(String tag, int id) {
        NotificationManager manager = notificationManager;
        if (manager == null) return;
        manager.cancel(tag, id);
    }

    /**
     * Posts with a null tag, so the notification is identified by its id alone.
     */
    public void notifyDefault(int id, ChannelInfo channelInfo, Notification.Builder builder, boolean withLight, boolean withVibration) {
        notifyWithTag(null, id, channelInfo, builder, withLight, withVibration);
    }

    /**
     * Passing false for withVibration makes ensureChannel configure the channel as silent: no
     * sound, no lights, no vibration.
     */
    public void ensureSilentChannel(ChannelInfo channelInfo) {
        ensureChannel(channelInfo, true, false);
    }

    /**
     * Cancels every notification of this app through the manager captured at construction.
     */
    public void cancelAll() {
        NotificationManager manager = notificationManager;
        if (manager == null) return;
        manager.cancelAll();
    }

    public void showNotification(Context context, ChannelInfo channelInfo, int notificationId, PendingIntent intent,
                                 String defaultTitle, String defaultContent, String customTitleTemplate, String customContentTemplate,
                                 int layoutType, String imageUrl, String soundKey) {

        // soundUri is null when soundKey matches neither sound key.
        Uri soundUri = getSoundUri(context, soundKey);

        String finalTitle = defaultTitle;
        String finalContent = defaultContent;

        // Templates are used only when both templates are non-empty. If either is empty, the
        // default title and content go through the standard builder, even for layout types 1 and
        // 2.
        if (!TextUtils.isEmpty(customTitleTemplate) && !TextUtils.isEmpty(customContentTemplate)) {

            // name starts as a decoded fallback and is replaced by the string from AppSettings3
            // when that string is non-empty.
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            String userName = AppSettings3.getInstance().getNullableString();
            if (!TextUtils.isEmpty(userName)) {
                name = userName;
            }

            final String gzTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            finalTitle = customTitleTemplate;
            // The name token is replaced before the alt token. So if the name itself contains the
            // alt token text, that text is replaced as well.
            if (customTitleTemplate.contains(nameToken)) {
                finalTitle = customTitleTemplate.replace(nameToken, name);
            }
            if (finalTitle.contains(altNameToken)) {
                finalTitle = finalTitle.replace(altNameToken, gzTag);
            }

            finalContent = customContentTemplate;
            if (customContentTemplate.contains(nameToken)) {
                finalContent = customContentTemplate.replace(nameToken, name);
            }
            if (finalContent.contains(altNameToken)) {
                finalContent = finalContent.replace(altNameToken, gzTag);
            }


            // Only types 1 and 2 reach the custom layout; type 3 and every other value continue
            // below with the standard builder.
            if (layoutType == 1 || layoutType == 2) {
                showCustomNotification(context, channelInfo, notificationId, intent, finalTitle, finalContent, layoutType, imageUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBuilder(context, intent, soundUri);
        builder.setContentTitle(Html.fromHtml(finalTitle));
        builder.setContentText(Html.fromHtml(finalContent));

        // Type 3 leaves out the large app icon. Every other type shows it, including 1 and 2 when
        // a template was empty.
        if (layoutType != 3) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager localManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyChannel(channelInfo, soundUri, builder, localManager);
        Notification notification = builder.build();

        // A DeviceInfo2.getNetworkKind() of 5 adds FLAG_ONGOING_EVENT; any other value gets
        // auto-cancel only. Either assignment replaces the flags that build() set.
        if (DeviceInfo2.getNetworkKind() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        localManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(localManager, notificationId, notification);

    }


}
