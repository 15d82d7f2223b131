/*
 * Sends social actions for an ActivityMain through the API request builder. Each request is
 * fire-and-forget, with an empty response callback, so its outcome is not checked. Like, bookmark,
 * subscribe and block need stored auth data; without it they open the login screen with request
 * code 1 and send nothing. Otherwise they send the add or delete action chosen by the boolean and
 * update any icon passed in. They then post an EventSocial on the default EventBus at once,
 * without waiting for the server, so other screens can mirror the change.
 */
package ru.lantevel.android.lantevel.Core;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationLogin;
import ru.lantevel.android.lantevel.Event.EventSocial;
import ru.lantevel.android.lantevel.R;

public class Social {

    public static final String ARTICLE_VIEW_START = "1";
    public static final String ARTICLE_VIEW_END = "2";

    /**
     * Provides the Context for each API call and the user and config objects the toggles read.
     */
    private ActivityMain activity;


    public Social(ActivityMain activity)
    {
        this.activity = activity;
    }

    /**
     * Records a view of the profile userId, with no login check.
     */
    public void onViewProfile(String userId)
    {
        API api = new API(activity);
        api.resource("social");
        api.action("view_profile");
        api.set("user_id", userId);
        api.get(response -> {});
    }

    /**
     * Reports an article view with behavior and video passed as given, with no login check.
     */
    public void onViewArticle(String behavior, String video, String articleId)
    {
        API api = new API(activity);
        api.resource("social");
        api.action("view_article");
        api.set("behavior", behavior);
        api.set("video", video);
        api.set("article_id", articleId);
        api.get(response -> {});
    }

    /**
     * Sends like_add or like_delete for articleId depending on isLike, then plays the scale
     * animation on likeImage.
     */
    public void setLike(boolean isLike, String articleId, ImageView likeImage)
    {
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
        }
        else {
            API api = new API(activity);

            if (isLike) {
                api.resource("social").action("like_add").set("article_id", articleId).get(response -> {});
                likeImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.like_scale));
                // The icon swap waits 80 ms so it happens during the scale animation. A liked
                // article shows the red active icon tinted colorAttention, and an unliked one
                // shows the plain icon tinted colorText.
                new Handler().postDelayed(() -> {
                    likeImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_like_active_red, activity.getTheme()));
                    likeImage.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorAttention)));
                }, 80);
            } else {
                api.resource("social").action("like_delete").set("article_id", articleId).get(response -> {});
                likeImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.like_scale));
                new Handler().postDelayed(() -> {
                    likeImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_like, activity.getTheme()));
                    likeImage.setImageTintList(activity.config.getTintList(activity.config.getAttributeColor(R.attr.colorText)));
                }, 80);
            }

            // The event carries isLike as requested, not a value confirmed by the server.
            EventBus.getDefault().post(new EventSocial(EventSocial.ARTICLE_LIKE, articleId, isLike));
        }
    }

    /**
     * Follows the same flow as setLike without animation; the bookmark icon switches at once
     * between the active and plain drawables.
     */
    public void setBookmark(boolean isBookmark, String articleId, ImageView bookmarkImage)
    {
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
        }
        else {
            API api = new API(activity);

            if (isBookmark) {
                api.resource("social").action("bookmark_add").set("article_id", articleId).get(response -> {});
                bookmarkImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_bookmark_active, activity.getTheme()));
            } else {
                api.resource("social").action("bookmark_delete").set("article_id", articleId).get(response -> {});
                bookmarkImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_bookmark, activity.getTheme()));
            }

            EventBus.getDefault().post(new EventSocial(EventSocial.ARTICLE_BOOKMARK, articleId, isBookmark));
        }
    }

    /**
     * Uses the same login gate and event for following userId; no view is touched.
     */
    public void setSubscribe(boolean isSubscribe, String userId)
    {
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
        }
        else {
            API api = new API(activity);

            if (isSubscribe) {
                api.resource("social").action("subscribe_add").set("user_id", userId).get(response -> {});
            } else {
                api.resource("social").action("subscribe_delete").set("user_id", userId).get(response -> {});
            }

            EventBus.getDefault().post(new EventSocial(EventSocial.USER_SUBSCRIBE, userId, isSubscribe));
        }
    }

    /**
     * The request key here is to_user_id, not user_id as in the other user calls.
     */
    public void setUserBlock(boolean isBlock, String userId)
    {
        if (!activity.user.isAuthData()) {
            activity.startActivityForResult(new Intent(activity, ActivityAuthorizationLogin.class), 1);
        }
        else {
            API api = new API(activity);

            if (isBlock) {
                api.resource("social").action("user_block_add").set("to_user_id", userId).get(response -> {});
            } else {
                api.resource("social").action("user_block_delete").set("to_user_id", userId).get(response -> {});
            }

            EventBus.getDefault().post(new EventSocial(EventSocial.USER_BLOCK, userId, isBlock));
        }
    }

    /**
     * Sends main_project_hide with no parameters and no login check.
     */
    public void mainProjectHide()
    {
        API api = new API(activity);
        api.resource("social").action("main_project_hide").get(response -> {});
    }

    /**
     * Sends a report with the reason, target kind and target id as given, with no login check.
     */
    public void report(String reason, String target, String id)
    {
        API api = new API(activity);
        api.action("report");
        api.set("reason", reason);
        api.set("target", target);
        api.set("target_id", id);
        api.get(response -> {});
    }

}
