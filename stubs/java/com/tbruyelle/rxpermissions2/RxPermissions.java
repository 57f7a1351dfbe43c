/*
 * Asks Android only for the permissions not yet granted, through a fresh headless fragment added
 * for each request with its own request code. Emits one result and then completes: true when every
 * asked permission was granted. An activity that is already finishing gets false without being
 * asked.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2; not served by any registry): own
 * code written from the app's callers. request(...) asks Android for the permissions through a
 * headless fragment and emits once whether all of them were granted.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private static int nextRequestCode = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true when Android granted every permission, false otherwise; then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                if (activity.isFinishing()) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.setRequest(missing.toArray(new String[0]), nextRequestCode++,
                        new Answer() {
                            @Override
                            public void granted(boolean allGranted) {
                                emitter.onNext(allGranted);
                                emitter.onComplete();
                            }
                        });
                FragmentManager fm = activity.getFragmentManager();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    interface Answer {
        void granted(boolean allGranted);
    }

    /** Asks for the permissions once it is attached, answers and removes itself. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private int requestCode;
        private Answer answer;

        void setRequest(String[] permissions, int requestCode, Answer answer) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.answer = answer;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without a request: nothing to ask
                remove();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] asked, int[] results) {
            if (code != requestCode || answer == null) {
                return;
            }
            boolean all = results.length == asked.length && results.length > 0;
            for (int result : results) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            Answer a = answer;
            answer = null;
            remove();
            a.granted(all);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
