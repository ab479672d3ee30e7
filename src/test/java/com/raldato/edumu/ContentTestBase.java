package com.raldato.edumu;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldato.edumu.activity.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;



/** Screen helpers of ContentTest and HelpTest. */
public abstract class ContentTestBase extends AppTestBase {

    protected MainActivity main;

    /** The dialog on screen that shows this text. */
    protected static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** A view of the page on top. */
    protected <T extends View> T view(int id) {
        return top(main).requireView().findViewById(id);
    }

    /** Opens the centre "all menu" sheet and taps the entry with this label. */
    protected void slideMenu(int label) {
        click(main.findViewById(R.id.iv_center_menu));
        tap(main.findViewById(R.id.container_expanded_content), main.getString(label));
    }

    /** Taps the clickable view that holds the text (a list row, a button ...). */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no '" + text + "' in " + texts(root), v != null);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    /** Scrolls the list until the row with the text shows, and taps it. */
    protected static void tapRow(RecyclerView list, String text) {
        waitUntil("rows", () -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; find(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(10);
        }
        tap(list, text);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static boolean favourite(int user, String type, int id) {
        for (JsonElement e : table("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == user && f.get("type").getAsString().equals(type)
                    && f.get("data_id").getAsInt() == id) return true;
        }
        return false;
    }
}
