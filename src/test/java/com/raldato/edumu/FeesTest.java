package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.feebill.history.HistoryFeeBillFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment;
import com.raldato.edumu.fragment.feebill.history.transaction.HistoryTransactionFragment;
import com.raldato.edumu.fragment.feebill.pay.PayFeeBillFragment;
import com.raldato.edumu.fragment.feebill.payment.PaymentFeeBillFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** School fees as the wali (hendra) for the selected child (Budi): bills, payment, history, detail, invoice. */
public class FeesTest extends AppTestBase {
    /** Seeded: Budi's paid July fee and his pending online payment that got no payment link. */
    private static final String PAID = "INV20240701001", NO_LINK = "INV20240801002";

    private MainActivity main;

    /** Payments change the stand-in's bills, so every test starts from the seed (the app reads the address at its start). */
    @After
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    @Test
    public void billsToPay() {
        View bills = openBills();
        List<String> shown = texts(bills);
        assertTrue(shown.toString(), shown.containsAll(List.of("0081234561", "Budi Santoso", "X IPA 1",
                "SPP Agustus", "Rp 350.000", "Uang Buku", "Rp 500.000", "Rp 850.000")));
        assertFalse("bills in a payment are not due again", shown.contains("Uang Seragam"));
        assertEquals("pending badge", "1", ((TextView) bills.findViewById(R.id.tvPendingCount)).getText().toString());

        check(bills, "Uang Buku");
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
        click(row(pay, "Bank Nusantara"));
        click(pay.findViewById(R.id.btnPay));
        confirm("Transaksi berhasil dibuat");

        View detail = shown(HistoryTransactionDetailFragment.class);
        waitUntil("detail", () -> texts(detail).contains("Pending"));
        String code = text(detail, R.id.tvCode).substring(1);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("SPP Agustus", "Uang Buku", "Rp 850.000",
                "Transfer Bank", "Bank Nusantara", "1234567890", "SMA Satu Nusantara")));
        JsonObject tr = transaction(code);
        assertEquals(850000, tr.get("payment_nominal").getAsInt());
        assertEquals(11, tr.get("channel_id").getAsInt());
        assertEquals(2, tr.getAsJsonArray("trans_payment_details").size());
    }

    // ---- helpers

    /** Logs in as the wali; home → centre button → the bill entry of the all-menu sheet → the Pay tab, loaded. */
    private View openBills() {
        main = login("hendra", "wali123");
        click(main.findViewById(R.id.iv_center_menu));
        View sheet = main.findViewById(R.id.floating_slideup_sheet);
        click(row(sheet.findViewById(R.id.rvMenu), main.getString(R.string.text_menu_slide_bill)));
        waitUntil("bills", () -> pay() != null && find(pay().getView(), "Rp 850.000") != null);
        return pay().getView();
    }

    private PayFeeBillFragment pay() {
        Fragment parent = top(main);
        if (parent == null || !parent.isAdded()) return null;
        for (Fragment c : parent.getChildFragmentManager().getFragments())
            if (c instanceof PayFeeBillFragment && c.getView() != null) return (PayFeeBillFragment) c;
        return null;
    }

    /** The view of the page on top once it is a {@code type}. */
    private View shown(Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(top(main)) && top(main).getView() != null);
        return top(main).getView();
    }

    /** Ticks the checkbox of a bill row. */
    private static void check(View root, String bill) {
        click(row(root, bill).findViewById(R.id.cbCheck));
    }

    /** Waits for the alert with this message and taps its confirm button. */
    private static void confirm(String message) {
        waitUntil("alert " + message, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing()
                    && message.equals(text(d.findViewById(R.id.content_text)));
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        assertTrue("no row " + text + " in " + texts(root), v != null);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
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
        return call("spp/payment-detail?code=" + code).getAsJsonObject("data").getAsJsonObject("payment_transaction");
    }

    private static JsonObject call(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
