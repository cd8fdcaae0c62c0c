// Stands in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), which no registry serves:
// asks Android for runtime permissions through a headless fragment and emits, once every answer is
// in, true when all of them are granted. Permissions already granted are not asked again.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Only request() and isGranted() are offered, while the real library also has requestEach() and
 * ensure(), so code written against this stub can't use those.
 */
public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final Callable<FragmentManager> fragmentManager;
    private final Callable<Context> context;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity::getSupportFragmentManager;
        context = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment::getChildFragmentManager;
        context = fragment::requireContext;
    }

    /** Asks (when subscribed) for the permissions not yet granted; emits true if all end up granted. */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        return Observable.defer(() -> {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> unrequested = new ArrayList<>();
            RxPermissionsFragment fragment = null;
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    answers.add(Observable.just(true));
                    continue;
                }
                if (fragment == null) fragment = getFragment();
                Observable<Boolean> pending = fragment.answerFor(permission);
                if (pending == null) {
                    unrequested.add(permission);
                    pending = fragment.expect(permission);
                }
                answers.add(pending);
            }
            if (!unrequested.isEmpty()) fragment.ask(unrequested.toArray(new String[0]));
            return Observable.merge(answers).toList().map(list -> !list.contains(false)).toObservable();
        });
    }

    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        try {
            return ContextCompat.checkSelfPermission(context.call(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private RxPermissionsFragment getFragment() throws Exception {
        FragmentManager manager = fragmentManager.call();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
