package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the native-ad SDK's loader (the SDK can't be had here): it has no ad server, so
 * {@link #loadData(int)} answers "no ad" unless a test has given it ads with {@link #offer}.
 */
public class NativeUnifiedAD {
    private static final ConcurrentLinkedQueue<NativeUnifiedADData> OFFERED = new ConcurrentLinkedQueue<>();

    private final String posId;
    private final NativeADUnifiedListener listener;
    private final String token;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    /** Gives the stand-in an ad to deliver on a later load. */
    public static void offer(NativeUnifiedADData ad) {
        OFFERED.add(ad);
    }

    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        NativeUnifiedADData ad;
        while (ads.size() < count && (ad = OFFERED.poll()) != null) {
            ad.posId = posId;
            ad.token = token;
            ads.add(ad);
        }
        if (ads.isEmpty()) {
            listener.onNoAD(new AdError(AdError.NO_AD, "no ad"));
        } else {
            listener.onADLoaded(ads);
        }
    }
}
