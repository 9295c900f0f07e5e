/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), not the real one, which no
 * registry serves. It really asks: permissions not yet held are requested through a headless support
 * Fragment's requestPermissions, those held are found by checkSelfPermission, and the answers come back
 * through an RxJava 2 Observable. Only the members the app calls.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissionsRequests";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(results -> {
            for (Permission permission : results) {
                if (!permission.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            Context context = activity != null ? activity : fragment.getActivity();
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            RequestsFragment.Callback deliver = granted -> {
                for (String permission : permissions) {
                    emitter.onNext(new Permission(permission, !missing.contains(permission) || granted.contains(permission)));
                }
                emitter.onComplete();
            };
            if (missing.isEmpty()) {
                deliver.onResult(new ArrayList<>());
            } else {
                requestsFragment().ask(missing.toArray(new String[0]), deliver);
            }
        });
    }

    private RequestsFragment requestsFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestsFragment requests = (RequestsFragment) manager.findFragmentByTag(TAG);
        if (requests == null) {
            requests = new RequestsFragment();
            manager.beginTransaction().add(requests, TAG).commitNow();
        }
        return requests;
    }

    /** Headless fragment that owns the system permission requests and hands back their results. */
    public static class RequestsFragment extends Fragment {
        interface Callback {
            void onResult(List<String> granted);
        }

        private final SparseArray<Callback> pending = new SparseArray<>();
        private int nextCode = 1;

        void ask(String[] permissions, Callback callback) {
            int code = nextCode;
            nextCode = nextCode % 0xff + 1;
            pending.put(code, callback);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Callback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            List<String> granted = new ArrayList<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                }
            }
            callback.onResult(granted);
        }
    }
}
