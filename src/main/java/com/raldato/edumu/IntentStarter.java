/*
 * Starts each of the app's screens through static helpers. Each helper builds an explicit Intent
 * for the target activity, attaches any extras under fixed string keys and calls startActivity on
 * the given context. The receiving activities must read these same keys, so a key renamed here has
 * to be renamed there too. No intent flags are added by any helper.
 */
package com.raldato.edumu;

import android.content.Context;
import android.content.Intent;

import com.raldato.edumu.activity.login.LoginActivity;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.map.MapActivity;
import com.raldato.edumu.activity.message.chat.ChatsActivity;
import com.raldato.edumu.activity.message.contact.ContactActivity;
import com.raldato.edumu.activity.message.conversation.ConversationActivity;
import com.raldato.edumu.activity.personprofile.PersonProfileActivity;
import com.raldato.edumu.activity.scanner.FullScannerActivity;
import com.raldato.edumu.activity.splash.SplashActivity;
import com.raldato.edumu.activity.webview.WebViewActivity;

public class IntentStarter {
    public static void showMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void showLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void showSplash(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    /**
     * The dm id extra is added only when one is given, so the chat screen can tell whether a
     * specific conversation was requested.
     */
    public static void showChat(Context context, String gotoDmId) {
        Intent i = new Intent(context, ChatsActivity.class);
        if (gotoDmId != null) {
            i.putExtra("extra_dm_id", gotoDmId);
        }
        context.startActivity(i);
    }

    /**
     * Only the room name is always put. The image, user id and dm id extras are left out when
     * null, so the receiver finds them absent.
     */
    public static void showConversation(Context context, String roomName, String imgPath, String toUserId, String dmId) {
        Intent i = new Intent(context, ConversationActivity.class);
        i.putExtra("extra_name", roomName);
        if (imgPath != null) {
            i.putExtra("extra_person_image", imgPath);
        }
        if (toUserId != null) {
            i.putExtra("extra_people_id", toUserId);
        }
        if (dmId != null) {
            i.putExtra("extra_dm_id", dmId);
        }
        context.startActivity(i);
    }

    public static void showContactChat(Context context) {
        context.startActivity(new Intent(context, ContactActivity.class));
    }

    public static void showScanner(Context context) {
        context.startActivity(new Intent(context, FullScannerActivity.class));
    }

    /**
     * Because userId is a boxed Integer, this resolves to the Serializable putExtra overload.
     * Unlike the optional extras elsewhere, it is put even when null.
     */
    public static void showPersonProfile(Context context, Integer userId) {
        Intent i = new Intent(context, PersonProfileActivity.class);
        i.putExtra("extra_user_id", userId);
        context.startActivity(i);
    }

    public static void showMapPicker(Context context) {
        context.startActivity(new Intent(context, MapActivity.class));
    }

    /**
     * Uses the same target and extras as showWebView; the two differ only by name.
     */
    public static void showSurvey(Context context, String url, String title) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("extra_url", url);
        i.putExtra("extra_title", title);
        context.startActivity(i);
    }

    public static void showWebView(Context context, String url, String title) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("extra_url", url);
        i.putExtra("extra_title", title);
        context.startActivity(i);
    }
}
