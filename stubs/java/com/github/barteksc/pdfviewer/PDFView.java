// Stand-in for barteksc PDFView (not served here; the real one renders with native pdfium): reads the document and shows its page count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private final TextView status;
    private int pageCount;

    public PDFView(Context context) { this(context, null); }

    public PDFView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromStream(InputStream stream) { return new Configurator(stream); }

    /** Pages of the loaded document; 0 before a document loaded or after a failed load. */
    public int getPageCount() { return pageCount; }

    /** What the view shows: the page count, or the load error. */
    public CharSequence getStatusText() { return status.getText(); }

    /**
     * Counts "/Type /Page" objects in the raw bytes and shows the count as text, whereas the real
     * PDFView renders pages through pdfium; a "%PDF" file with no match still reports one page.
     */
    private void show(byte[] bytes, Exception error) {
        String text = bytes == null ? "" : new String(bytes, StandardCharsets.ISO_8859_1);
        if (error != null || !text.startsWith("%PDF")) {
            pageCount = 0;
            status.setText("Cannot open document" + (error != null ? ": " + error.getMessage() : ""));
            return;
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) pages++;
        pageCount = Math.max(pages, 1);
        status.setText("PDF document, " + pageCount + (pageCount == 1 ? " page" : " pages"));
    }

    public class Configurator {
        private final InputStream stream;

        private Configurator(InputStream stream) { this.stream = stream; }

        public void load() {
            if (stream == null) {
                show(null, new IOException("no document"));
                return;
            }
            try (InputStream in = stream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                show(out.toByteArray(), null);
            } catch (IOException e) {
                show(null, e);
            }
        }
    }
}
