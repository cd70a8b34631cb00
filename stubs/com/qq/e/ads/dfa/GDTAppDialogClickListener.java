package com.qq.e.ads.dfa;

/** Stand-in for the ad SDK's listener of the open/install-app dialog (the SDK can't be had here). */
public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
