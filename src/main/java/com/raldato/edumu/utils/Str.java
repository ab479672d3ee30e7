package com.raldato.edumu.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

public class Str {

    /**
     * value when it is non-empty and not the text "null" (what a null gives with + ""), else fallback.
     */
    public static String getText(String value, String fallback) {
        return TextUtils.isEmpty(value) || value.equals("null") ? fallback : value;
    }

    /**
     * Upper-cases the first letter of every word: "tap out" gives "Tap Out".
     */
    public static String toTheCapitalize(String value) {
        if (TextUtils.isEmpty(value)) return value;
        StringBuilder sb = new StringBuilder(value.length());
        boolean wordStart = true;
        for (char c : value.toCharArray()) {
            sb.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    public static CharSequence toBoldFirstChar(String value) {
        SpannableString s = new SpannableString(value);
        if (s.length() > 0) s.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Initials of the first two words, upper case: "Budi Santoso" gives "BS".
     */
    public static String getAlias(String value) {
        if (TextUtils.isEmpty(value)) return "";
        StringBuilder sb = new StringBuilder();
        for (String word : value.trim().split("\\s+")) {
            if (!word.isEmpty() && sb.length() < 2) sb.append(word.charAt(0));
        }
        return sb.toString().toUpperCase();
    }
}
