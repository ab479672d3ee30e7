package com.raldato.edumu.utils;

import android.webkit.WebViewClient;

/**
 * The exam attachment's client. WebViewClient's defaults keep tapped links inside the web view,
 * so the student never leaves the app (leaving counts as an exam exit).
 */
public class ExamAttachmentWebViewClient extends WebViewClient {
}
