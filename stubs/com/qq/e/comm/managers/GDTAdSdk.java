package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/**
 * Stand-in for the ad SDK's entry point (the SDK can't be had here). Its manager knows of no downloaded app
 * (the open/install dialog answers 0) unless a test gives it one; the dialog's buttons are pressed by a test.
 */
public class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        private int downloadedApp;
        private GDTAppDialogClickListener dialog;

        /** 0: no downloaded app, no dialog; 1: an app to install; 2: an installed app to open. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            dialog = downloadedApp == 0 ? null : listener;
            return downloadedApp;
        }

        /** Gives the stand-in a downloaded app in the given state (0, 1 or 2). */
        public void setDownloadedApp(int state) {
            downloadedApp = state;
        }

        /** Presses a button of the shown dialog, which then closes. */
        public void clickButton(int which) {
            GDTAppDialogClickListener shown = dialog;
            dialog = null;
            if (shown != null) {
                shown.onButtonClick(which);
            }
        }
    }
}
