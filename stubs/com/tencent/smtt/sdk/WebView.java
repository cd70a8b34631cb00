// Stand-in for the outside X5 browser engine's com.tencent.smtt.sdk.WebView, which can't be had: a FrameLayout
// that keeps the URL it was last asked to load, for ViewInfoHelper's getUrl() call.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private String url;

    public WebView(Context context) {
        super(context);
    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
