// Stand-in for AndPermission 2.0: checks Android runtime permissions and requests the denied ones
// through a hidden child fragment, which also receives the settings page's return.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AndPermission sends its requests through its own transparent activity; this stub adds a hidden
 * child fragment to the caller's fragment instead, so that fragment must still be attached when
 * start() or Setting.start() runs.
 */
public class AndPermission {
    public static Option with(Fragment fragment) {
        return new Option(fragment);
    }

    /** True when a permission is denied and Android will no longer ask for it. */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    public static class Option {
        private final Fragment fragment;

        Option(Fragment fragment) {
            this.fragment = fragment;
        }

        public Option runtime() {
            return this;
        }

        public Request permission(String... permissions) {
            return new Request(fragment, permissions);
        }

        public Setting setting() {
            return new Setting(fragment);
        }
    }

    public static class Request implements RequestExecutor {
        private final Fragment fragment;
        private final String[] permissions;
        private Rationale<List<String>> rationale;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Fragment fragment, String[] permissions) {
            this.fragment = fragment;
            this.permissions = permissions;
        }

        public Request rationale(Rationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> d = denied();
            if (d.isEmpty()) {
                dispatch();
                return;
            }
            for (String p : d) {
                if (rationale != null && fragment.shouldShowRequestPermissionRationale(p)) {
                    rationale.showRationale(fragment.requireContext(), d, this);
                    return;
                }
            }
            execute();
        }

        @Override
        public void execute() {
            Host host = new Host();
            host.request = this;
            host.attach(fragment);
        }

        @Override
        public void cancel() {
            dispatch();
        }

        List<String> denied() {
            List<String> d = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) d.add(p);
            }
            return d;
        }

        void dispatch() {
            List<String> d = denied();
            if (d.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(d);
            }
        }
    }

    /** Hidden fragment that asks Android (or opens the settings page) and hands back the answer. */
    public static class Host extends Fragment {
        Request request;
        Setting setting;

        void attach(Fragment owner) {
            owner.getChildFragmentManager().beginTransaction().add(this, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) {
                requestPermissions(request.denied().toArray(new String[0]), 1);
            } else if (setting != null) {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null)), 2);
            } else {
                remove();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            remove();
            request.dispatch();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            remove();
            setting.comeback();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
