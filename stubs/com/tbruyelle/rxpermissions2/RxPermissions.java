// Stands in for RxPermissions 0.x (com.tbruyelle.rxpermissions2.RxPermissions): asks Android for
// runtime permissions and emits true once every asked permission is granted, false otherwise.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        final PublishSubject<Boolean> subject = PublishSubject.create();
        return subject.doOnSubscribe(d -> ask(permissions, subject)).take(1);
    }

    public boolean isGranted(String permission) {
        return allGranted(permission);
    }

    private boolean allGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void ask(String[] permissions, PublishSubject<Boolean> subject) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                try {
                    fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
                } catch (IllegalStateException busy) {
                    // Called while the fragment manager runs a transaction: add it afterwards.
                    fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                }
            }
            fragment.ask(permissions, subject);
            return;
        }
        // A plain Activity: ask, then look at the answer when the activity comes back to the front.
        activity.getApplication().registerActivityLifecycleCallbacks(new ResumeWatcher(permissions, subject));
        // If the activity is destroyed first, false is emitted; RxPermissions itself asks through
        // its own fragment rather than by watching the activity's lifecycle.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * Headless fragment that asks for the permissions and hears the answer.
     */
    public static class RequestFragment extends Fragment {
        private final List<PublishSubject<Boolean>> waiting = new ArrayList<>();
        private final List<String[]> notAsked = new ArrayList<>();

        public RequestFragment() {
        }

        void ask(String[] permissions, PublishSubject<Boolean> subject) {
            waiting.add(subject);
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                notAsked.add(permissions);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            for (String[] permissions : notAsked) {
                requestPermissions(permissions, REQUEST_CODE);
            }
            notAsked.clear();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || waiting.isEmpty()) {
                return;
            }
            boolean granted = permissions.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Each answer goes to the oldest waiting request, whatever permissions it names,
            // whereas RxPermissions matches each result to its request by permission name.
            PublishSubject<Boolean> subject = waiting.remove(0);
            subject.onNext(granted);
            subject.onComplete();
        }
    }

    private class ResumeWatcher implements Application.ActivityLifecycleCallbacks {
        private final String[] permissions;
        private final PublishSubject<Boolean> subject;
        private boolean paused;

        ResumeWatcher(String[] permissions, PublishSubject<Boolean> subject) {
            this.permissions = permissions;
            this.subject = subject;
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                paused = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && paused) {
                finish(allGranted(permissions));
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                finish(false);
            }
        }

        private void finish(boolean granted) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            subject.onNext(granted);
            subject.onComplete();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
