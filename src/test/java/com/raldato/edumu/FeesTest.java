/*
 * Robolectric tests of the school-fee screens, driven as a parent account through MainActivity
 * after login: due bills, choosing bills and a payment channel, the payment history with search,
 * transaction detail, proof upload, payment link, cancelling and the PDF invoice. Each test
 * reaches its screen through openBills and the helpers below it, taps views found by their visible
 * text, and polls with waitUntil until data has loaded. Outcomes are checked on screen and also
 * against the server's own records, read over its HTTP endpoints with call. The server is
 * restarted after every test so each one starts from the same seeded bills and transactions.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.feebill.history.HistoryFeeBillFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment;
import com.raldato.edumu.fragment.feebill.history.invoice.InvoiceFragment;
import com.raldato.edumu.fragment.feebill.history.transaction.HistoryTransactionFragment;
import com.raldato.edumu.fragment.feebill.parent.ParentFeeBillFragment;
import com.raldato.edumu.fragment.feebill.pay.PayFeeBillFragment;
import com.raldato.edumu.fragment.feebill.payment.PaymentFeeBillFragment;
import com.raldato.edumu.services.DownloadService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import cn.pedant.SweetAlert.SweetAlertDialog;
import schoolserver.SchoolServer;

/** School fees as the wali (hendra) for the selected child (Budi): bills, payment, history, detail, invoice. */
public class FeesTest extends AppTestBase {
    /** Seeded: Budi's paid July fee and his pending online payment that got no payment link. */
    private static final String PAID = "INV20240701001", NO_LINK = "INV20240801002";

    /**
     * Set only by openBills through login; pay, shown and the back-press and intent checks all
     * read it, so a test must open the bills screen before using them. newTransaction and
     * transaction do not need it, because they talk to the server directly.
     */
    private MainActivity main;

    /** The device trusts the certificate of the stand-in's https side (the invoice is only read over https): OkHttp clients made from now on. */
    @BeforeClass
    public static void trustTheStandIn() throws Exception {
        // These JVM-wide properties are set once before any test, so every HTTPS client built
        // later in the run verifies the test server against SchoolServer's PKCS12 store.
        System.setProperty("javax.net.ssl.trustStore", SchoolServer.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", SchoolServer.trustStorePassword());
        // The store type is given explicitly because the file is PKCS12, which need not be the
        // JVM's default trust store type.
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Payments change the stand-in's bills, so every test starts from the seed (the app reads the address at its start). */
    @After
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    @Test
    public void billsToPay() {
        // The returned view is the Pay tab, already loaded with bills and a non-empty total.
        View bills = openBills();
        List<String> shown = texts(bills);
        // The failure message lists every visible text, so a mismatch shows what the screen held.
        // The total shown, Rp 850.000, is 350.000 + 500.000 for the two due bills.
        assertTrue(shown.toString(), shown.containsAll(List.of("0081234561", "Budi Santoso", "X IPA 1",
                "SPP Agustus", "Rp 350.000", "Uang Buku", "Rp 500.000", "Rp 850.000")));
        // "Uang Seragam" belongs to the seeded pending transaction (NO_LINK);
        // cancelAPendingTransaction shows it becomes due again once that transaction is cancelled.
        assertFalse("bills in a payment are not due again", shown.contains("Uang Seragam"));
        assertEquals("pending badge", "1", ((TextView) bills.findViewById(R.id.tvPendingCount)).getText().toString());

        check(bills, "Uang Buku");
        // With only the 500.000 bill ticked, the bar shows that bill alone, and the payment screen
        // must carry the same amount.
        assertEquals("the checked bills", "Rp 500.000", text(bills, R.id.tvTotalPrice));
        click(bills.findViewById(R.id.btnPay));
        View pay = shown(PaymentFeeBillFragment.class);
        assertEquals("Rp 500.000", text(pay, R.id.tvTotalPrice));
    }

    @Test
    public void payChosenBillsByBankTransfer() {
        View bills = openBills();
        check(bills, "SPP Agustus");
        check(bills, "Uang Buku");
        click(bills.findViewById(R.id.btnPay));
        View pay = shown(PaymentFeeBillFragment.class);
        waitUntil("channels", () -> find(pay, "Bank Nusantara") != null);
        // row climbs to the whole list item, so the tap reaches the item's click handler and not
        // just its label.
        click(row(pay, "Bank Nusantara"));
        click(pay.findViewById(R.id.btnPay));
        confirm("Transaksi berhasil dibuat");

        View detail = shown(HistoryTransactionDetailFragment.class);
        waitUntil("detail", () -> texts(detail).contains("Pending"));
        // tvCode shows the payment code with a leading "#", which substring(1) drops before
        // querying the server.
        String code = text(detail, R.id.tvCode).substring(1);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("SPP Agustus", "Uang Buku", "Rp 850.000",
                "Transfer Bank", "Bank Nusantara", "1234567890", "SMA Satu Nusantara")));
        JsonObject tr = transaction(code);
        // 350000 + 500000 = 850000 for the two ticked bills; channel 11 is the bank row tapped
        // above, and the record holds one detail entry per bill.
        assertEquals(850000, tr.get("payment_nominal").getAsInt());
        assertEquals(11, tr.get("channel_id").getAsInt());
        assertEquals(2, tr.getAsJsonArray("trans_payment_details").size());
    }

    @Test
    public void payBarNeedsBillsAndACompleteChannelChoice() {
        // The seed is edited before the screen opens, so the app loads the first channel group
        // with its second entry's image blanked, to show that a row without a picture is still
        // listed.
        table("channels").get(0).getAsJsonObject().getAsJsonArray("channel_payments").get(1).getAsJsonObject().addProperty("channel_image", "");
        View bills = openBills();
        click(bills.findViewById(R.id.btnPay));
        View pay = shown(PaymentFeeBillFragment.class);
        waitUntil("channels", () -> find(pay, "Bank Nusantara") != null);
        assertNotNull("a bank without a picture is listed too", find(pay, "Bank Merdeka"));
        // Opening payment without ticking any bill gives a zero total, and even after a channel is
        // picked the pay button stays hidden.
        assertEquals("no bill chosen", "Rp 0", text(pay, R.id.tvTotalPrice));
        click(row(pay, "Bank Nusantara"));
        assertFalse("no bill: no pay button", pay.findViewById(R.id.btnPay).isShown());
    }

    @Test
    public void theLastChosenChannelIsTheOneUsed() {
        View bills = openBills();
        check(bills, "SPP Agustus");
        click(bills.findViewById(R.id.btnPay));
        View pay = shown(PaymentFeeBillFragment.class);
        waitUntil("channels", () -> find(pay, "Pembayaran Online") != null);
        // The pay button stays hidden until a channel is chosen. The two taps below replace the
        // bank choice with the online one, not add to it.
        assertFalse("no channel: no pay button", pay.findViewById(R.id.btnPay).isShown());
        click(row(pay, "Bank Nusantara"));
        click(row(pay, "Pembayaran Online"));
        click(pay.findViewById(R.id.btnPay));
        confirm("Transaksi berhasil dibuat");

        View detail = shown(HistoryTransactionDetailFragment.class);
        waitUntil("detail", () -> texts(detail).contains("Pending"));
        // The server record holds channel 2, the one picked last. For this channel the detail
        // button reads "Bayar", where a bank transfer shows "Upload".
        assertEquals(2, transaction(text(detail, R.id.tvCode).substring(1)).get("channel_id").getAsInt());
        assertEquals("Bayar", text(detail, R.id.btnPay));
    }

    @Test
    public void paymentHistoryWithSearch() {
        openBills();
        // The tab layout lives in the top page, ParentFeeBillFragment, which hosts both the Pay
        // tab and the history tab at index 1.
        TabLayout tabs = top(main).getView().findViewById(R.id.tabLayout);
        click(tabs.getTabAt(1).view);
        View history = shown(ParentFeeBillFragment.class);
        waitUntil("history", () -> find(history, "SPP Juli") != null);
        assertTrue(texts(history).toString(), texts(history).containsAll(List.of("Rp 350.000", "Bank Nusantara", "Berhasil")));

        // "buku" matches no paid entry, so the list gives way to the empty-state text. An empty
        // query then restores the full list.
        search(history, "buku");
        waitUntil("no match", () -> find(history, "Data tidak ditemukan") != null);
        assertTrue(find(history, "SPP Juli") == null);
        search(history, "");
        waitUntil("filter cleared", () -> find(history, "SPP Juli") != null);

        click(row(history, "SPP Juli"));
        View detail = shown(HistoryTransactionDetailFragment.class);
        // The detail view can appear before its data binds, so the wait is on the payment code
        // rather than on the view alone.
        waitUntil("detail", () -> ("#" + PAID).equals(text(detail, R.id.tvCode)));
        assertEquals("Berhasil", text(detail, R.id.tvStatus));
    }

    @Test
    public void transactionList() {
        // The transaction is created over HTTP before the UI loads, so the list must show it
        // together with both seeded ones.
        String code = newTransaction(11, 2);
        View list = openTransactions();
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("#" + code, "#" + NO_LINK, "#" + PAID,
                "Pending", "Berhasil", "Pembayaran Online", "350.000")));
        click(row(list, "#" + code));
        View detail = shown(HistoryTransactionDetailFragment.class);
        waitUntil("detail", () -> ("#" + code).equals(text(detail, R.id.tvCode)));
    }

    @Test
    public void transactionDetailButtonsFollowTheStatus() {
        // A bank-transfer transaction that is still pending offers cancel, upload and a photo area
        // but no invoice; the paid one checked after going back shows the reverse.
        View detail = openTransaction(newTransaction(11, 2));
        assertEquals("Pending", text(detail, R.id.tvStatus));
        assertTrue(detail.findViewById(R.id.btnCancel).isShown());
        assertEquals("Upload", text(detail, R.id.btnPay));
        assertTrue(detail.findViewById(R.id.btnPay).isShown());
        assertTrue(detail.findViewById(R.id.layAddPhoto).isShown());
        assertFalse(detail.findViewById(R.id.btnInvoice).isShown());

        // Going back from the detail returns to the transaction list, whose rows are still there,
        // so the paid row can be tapped without reloading.
        main.onBackPressed();
        View list = shown(HistoryTransactionFragment.class);
        click(row(list, "#" + PAID));
        View paid = shown(HistoryTransactionDetailFragment.class);
        waitUntil("paid detail", () -> ("#" + PAID).equals(text(paid, R.id.tvCode)));
        assertTrue(paid.findViewById(R.id.btnInvoice).isShown());
        assertFalse(paid.findViewById(R.id.btnCancel).isShown());
        assertFalse(paid.findViewById(R.id.btnPay).isShown());
        assertFalse(paid.findViewById(R.id.layAddPhoto).isShown());
    }

    @Test
    public void cancelAPendingTransaction() {
        View detail = openTransaction(NO_LINK);
        click(detail.findViewById(R.id.btnCancel));
        // Cancelling shows two alerts in turn: the confirmation question from the app's strings,
        // then the server's result message.
        confirm(main.getString(R.string.pay_bill_canceled_confirm));
        confirm("Transaksi dibatalkan");
        waitUntil("cancelled", () -> "Batal".equals(text(detail, R.id.tvStatus)));
        assertFalse(detail.findViewById(R.id.btnCancel).isShown());
        assertFalse(detail.findViewById(R.id.btnPay).isShown());
        assertEquals("Batal", transaction(NO_LINK).get("payment_status").getAsString());

        // Two back presses go detail → list → bills. The bill of the cancelled transaction must be
        // offered for payment again.
        main.onBackPressed();
        main.onBackPressed();
        waitUntil("the bill is due again", () -> pay() != null && find(pay().getView(), "Uang Seragam") != null);
    }

    @Test
    public void uploadTransferProof() {
        String code = newTransaction(11, 2);
        View detail = openTransaction(code);
        click(detail.findViewById(R.id.layAddPhoto));
        // The tap on the photo area starts the picker, and pickPhoto answers that request with a
        // picture, which makes the preview visible.
        pickPhoto();
        assertTrue(detail.findViewById(R.id.layPhoto).isShown());
        click(detail.findViewById(R.id.btnPay));
        confirm("Bukti transfer terkirim");
        waitUntil("confirmed", () -> "Konfirmasi Pembayaran".equals(text(detail, R.id.tvStatus)));
        RecyclerView confirms = detail.findViewById(R.id.recyclerViewConfirm);
        // One upload gives one confirmation row on screen and one payment_trans_confirms entry on
        // the server.
        assertEquals(1, confirms.getAdapter().getItemCount());
        JsonObject tr = transaction(code);
        assertEquals(1, tr.getAsJsonArray("payment_trans_confirms").size());
    }

    @Test
    public void uploadWithoutAPhotoOpensThePicker() {
        String code = newTransaction(11, 2);
        View detail = openTransaction(code);
        // With no photo chosen, the button opens the picker instead of sending. assertPickerOpened
        // only peeks at the intent, so pickPhoto can still consume it.
        click(detail.findViewById(R.id.btnPay));
        assertPickerOpened();
        pickPhoto();
        click(detail.findViewById(R.id.layRemovePhoto));
        // Removing the photo hides the preview, so the next press opens the picker again, and the
        // server must still hold no confirmation.
        assertFalse(detail.findViewById(R.id.layPhoto).isShown());
        click(detail.findViewById(R.id.btnPay));
        assertPickerOpened();
        assertEquals("nothing sent", 0, transaction(code).getAsJsonArray("payment_trans_confirms").size());
    }

    @Test
    public void payThroughThePaymentLink() {
        // A channel 2 transaction for bill 3 comes with a payment link, and the button opens it in
        // a browser through ACTION_VIEW with the server's /files/pay.html address.
        View detail = openTransaction(newTransaction(2, 3));
        click(detail.findViewById(R.id.btnPay));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "/files/pay.html", browser.getDataString());
    }

    @Test
    public void aMissingPaymentLinkIsReported() {
        View detail = openTransaction(NO_LINK);
        click(detail.findViewById(R.id.btnPay));
        // The seeded NO_LINK transaction has no link, so the app shows a toast and starts no
        // activity.
        assertEquals("Link url tidak tersedia, silahkan menghubungi admin", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    @Test
    public void copyTheAccountNumber() {
        // For a channel 12 transaction the copy icon puts the account number on the clipboard,
        // labelled with the bank's name, and confirms with a toast.
        View detail = openTransaction(newTransaction(12, 2));
        click(detail.findViewById(R.id.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9876543210", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Bank Merdeka", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals("Berhasil disalin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invoicePdfAndItsDownload() throws Exception {
        // Must run before the invoice is opened, because this download goes through
        // HttpsURLConnection rather than the JVM property setup.
        trustTheStandInOverHttpsUrlConnection();
        View detail = openTransaction(PAID);
        click(detail.findViewById(R.id.btnInvoice));
        View invoice = shown(InvoiceFragment.class);
        PDFView pdf = invoice.findViewById(R.id.pdfView);
        // The PDF view's status text stays empty until the document is rendered, so it marks the
        // end of loading.
        waitUntil("invoice shown", () -> pdf.getStatusText().length() > 0);
        assertEquals("PDF document, 1 page", pdf.getStatusText().toString());

        click(invoice.findViewById(R.id.fabDownload));
        // The download is only started as a service intent. The test builds DownloadService from
        // that intent and runs handleIntent itself, so the file exists before the next step.
        Intent download = shadowOf(main.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "invoice-" + PAID + ".pdf");
        confirm(main.getString(R.string.file_saved_on) + " " + saved.getPath());
        // ISO_8859_1 maps every byte to one char, so the binary PDF decodes without failure and
        // its header and text can be searched.
        String pdfText = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdfText, pdfText.startsWith("%PDF") && pdfText.contains("SPP Juli"));
    }

    // ---- helpers

    /** HttpsURLConnection's default was fixed when first used in this run: from now on it trusts the stand-in too. */
    private static void trustTheStandInOverHttpsUrlConnection() throws Exception {
        // Loads the same PKCS12 store and password that SchoolServer provides.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(SchoolServer.trustStore())) {
            trust.load(in, SchoolServer.trustStorePassword().toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null key managers and random source take the platform defaults; only the trust managers
        // come from the store.
        tls.init(null, tmf.getTrustManagers(), null);
        // Sets the default for HttpsURLConnection instances created from now on; connections
        // already opened keep their factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** Logs in as the wali; home → centre button → the bill entry of the all-menu sheet → the Pay tab, loaded. */
    private View openBills() {
        main = login("hendra", "wali123");
        click(main.findViewById(R.id.iv_center_menu));
        View sheet = main.findViewById(R.id.floating_slideup_sheet);
        click(row(sheet.findViewById(R.id.rvMenu), main.getString(R.string.text_menu_slide_bill)));
        // The pay fragment is looked up again on each poll, because it is null until attached. An
        // empty total means its bills have not loaded yet.
        waitUntil("bills", () -> pay() != null && !text(pay().getView(), R.id.tvTotalPrice).isEmpty());
        return pay().getView();
    }

    private PayFeeBillFragment pay() {
        Fragment parent = top(main);
        // Returns null while the top page or its child Pay fragment is not ready, so waitUntil can
        // keep polling.
        if (parent == null || !parent.isAdded()) return null;
        for (Fragment c : parent.getChildFragmentManager().getFragments())
            if (c instanceof PayFeeBillFragment && c.getView() != null) return (PayFeeBillFragment) c;
        return null;
    }

    /** The bills screen's pending badge → the transaction list, loaded. */
    private View openTransactions() {
        View bills = openBills();
        click(bills.findViewById(R.id.layPendingTransaction));
        View list = shown(HistoryTransactionFragment.class);
        // PAID is seeded, so its row showing marks the list as loaded.
        waitUntil("transactions", () -> find(list, "#" + PAID) != null);
        return list;
    }

    private View openTransaction(String code) {
        click(row(openTransactions(), "#" + code));
        View detail = shown(HistoryTransactionDetailFragment.class);
        waitUntil("detail " + code, () -> ("#" + code).equals(text(detail, R.id.tvCode)));
        return detail;
    }

    /** A new pending payment of Budi's bill through a channel, made as the app would. */
    private static String newTransaction(int channel, int bill) {
        // Calls the same create-transaction endpoint with fixed user and student ids and returns
        // the payment_code from data.payment_transaction.
        JsonObject r = call("spp/create-transaction?user_id=3&siswa_id=1&channel_id=" + channel + "&items=" + bill);
        return r.getAsJsonObject("data").getAsJsonObject("payment_transaction").get("payment_code").getAsString();
    }

    private static void search(View history, String text) {
        TextView box = history.findViewById(R.id.filterSearch);
        box.setText(text);
        // Sends the keyboard search action, which the search box reacts to, instead of waiting for
        // typing, then idles 100 ms for the list to filter.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(100);
    }

    private void assertPickerOpened() {
        // Peeks without consuming, so a later pickPhoto or a second check still finds the intent.
        Intent picker = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
    }

    /** The picker screen hands back its picture. */
    private void pickPhoto() {
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // The result carries the URI that ImagePicker.pickedImage makes for a 512×512 picture.
        // receiveResult matches it to the original request so the activity's result handler runs.
        Intent result = new Intent().setData(ImagePicker.pickedImage(main, 512, 512));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result);
        idleFor(100);
    }

    /** The view of the page on top once it is a {@code type}. */
    private View shown(Class<? extends Fragment> type) {
        // Both the page type and its created view are awaited, since the fragment can be on top
        // before onCreateView.
        waitUntil(type.getSimpleName(), () -> type.isInstance(top(main)) && top(main).getView() != null);
        return top(main).getView();
    }

    /** Ticks the checkbox of a bill row. */
    private static void check(View root, String bill) {
        // Ticks through the item's cbCheck, so the same handler runs as a user tap.
        click(row(root, bill).findViewById(R.id.cbCheck));
    }

    /** Waits for the alert with this message and taps its confirm button. */
    private static void confirm(String message) {
        waitUntil("alert " + message, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing SweetAlertDialog with exactly this message counts. An older dialog,
            // or one still dismissing, fails the check and polling goes on.
            return d instanceof SweetAlertDialog && d.isShowing()
                    && message.equals(text(d.findViewById(R.id.content_text)));
        });
        // The alert fades out before the answer to what it started comes back, as over a real
        // network (a new alert is not shown while one is still up): the stand-in answers once it
        // can have the lock its requests take.
        synchronized (server) {
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            // Idling 1000 ms while holding the server lock lets the dismiss animation finish
            // before the server can answer.
            idleFor(1000);
        }
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View v) {
        // Returns null for a missing view, so the waits that compare with a constant's equals just
        // return false and keep polling.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        // The text must sit inside a RecyclerView item. The climb stops at the view whose parent
        // is the RecyclerView, which is the item that holds the click listener.
        assertTrue("no row " + text + " in " + texts(root), v != null);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        // Depth-first search in child order that returns the first exact whole-text match. Any
        // view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // never match.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** The stand-in's record of a transaction, read through its detail endpoint. */
    private static JsonObject transaction(String code) {
        // Reads data.payment_transaction from payment-detail, so assertions see what the server
        // stored, not what the screen shows.
        return call("spp/payment-detail?code=" + code).getAsJsonObject("data").getAsJsonObject("payment_transaction");
    }

    private static JsonObject call(String pathAndQuery) {
        try {
            // Every endpoint sits under /v3prod/ on the server's base URL, and the body is decoded
            // as UTF-8 JSON.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any network or parse error becomes an AssertionError carrying its cause, so the test
            // fails and callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
