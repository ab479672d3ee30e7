package com.raldato.edumu.activity.scanner;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.raldato.edumu.R;
import com.raldato.edumu.model.eventbus.EventScan;

import org.greenrobot.eventbus.EventBus;

/**
 * Code scanner screen. The camera scan is a device feature, so the code is typed in; "Scan" posts
 * EventScan (the balance screens then open the transfer page) and closes.
 */
public class FullScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_scanner);
        final EditText etCode = findViewById(R.id.etCode);
        Button btnScan = findViewById(R.id.btnScan);
        btnScan.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etCode.getText())) return;
            EventBus.getDefault().post(new EventScan());
            finish();
        });
    }
}
