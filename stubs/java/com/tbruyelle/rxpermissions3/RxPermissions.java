// Stand-in for RxPermissions (JitPack only, not served): answers from the permission state Android holds (no dialog); tests grant with Robolectric's shadowOf(app).grantPermissions(...).
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final Supplier<Activity> activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = () -> activity;
    }

    /** The fragment's activity is looked up when a request runs. */
    public RxPermissions(Fragment fragment) {
        this.activity = fragment::requireActivity;
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> answers = new ArrayList<>();
            for (String name : permissions) answers.add(check(name));
            return Observable.fromIterable(answers);
        });
    }

    /** One Boolean: true only if every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity.get(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission check(String name) {
        Activity a = activity.get();
        if (isGranted(name)) return new Permission(name, true, false);
        return new Permission(name, false, ActivityCompat.shouldShowRequestPermissionRationale(a, name));
    }
}
