/*
 * Shows the ad SDK's open-or-install-app dialog and reports what happened. showAppDialog stores
 * the dialog's return code in the static lastResult and reports it at once with -100 as the button
 * value. A later button click then takes one of two report paths: a which value of 1 goes to the
 * alternate path, and any other value goes to the first. Each path tells the handler INSTALL when
 * lastResult is 1, or OPEN otherwise, and sends an event with code 1 or 2. Because lastResult is
 * shared static state, clicks read the value from the latest showAppDialog call.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallDialogReporter {
    /**
     * Result code of the most recent dialog request. It starts at -100, which the report paths
     * treat like any non-1 value, that is, as OPEN.
     */
    private static int lastResult = -100;

    public static void reportAppStatus(AppStatusHandler handler) {
        long start = System.currentTimeMillis();
        reportFirstVariant(handler);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720591522059L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportAppStatusAlt(AppStatusHandler handler) {
        long start = System.currentTimeMillis();
        reportSecondVariant(handler);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720591522059L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Puts the result code and the button value into a JSON payload under fixed keys and sends it
     * through SdkManager.reportEvent. On a JSONException the stack trace is printed and the event
     * is not sent. The button value is 1 from reportFirstVariant, 0 from reportSecondVariant, and
     * -100 right after the dialog is shown.
     */
    private static void reportCode(int result, int button) {
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), result);
            payload.put(StringDecoder.decode(""), button);
            SdkManager.reportEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720591522059L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Example: if the last dialog returned 1, the handler gets INSTALL and the event is (1, 1).
     * Any other stored value gives OPEN and (2, 1).
     */
    private static void reportFirstVariant(AppStatusHandler handler) {
        long start = System.currentTimeMillis();
        if (lastResult == 1) {
            handler.report(GdtApkType.Type.INSTALL);
            reportCode(1, 1);
        } else {
            handler.report(GdtApkType.Type.OPEN);
            reportCode(2, 1);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720591522059L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same branching as reportFirstVariant, but it calls handler.reportAlt and tags the event with
     * button 0.
     */
    private static void reportSecondVariant(AppStatusHandler handler) {
        long start = System.currentTimeMillis();
        if (lastResult == 1) {
            handler.reportAlt(GdtApkType.Type.INSTALL);
            reportCode(1, 0);
        } else {
            handler.reportAlt(GdtApkType.Type.OPEN);
            reportCode(2, 0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720591522059L) {
            System.out.println(elapsed + "");
        }
    }

    public static void showAppDialog(AppStatusHandler handler) {
        long start = System.currentTimeMillis();
        // The return value is stored before the switch below so that later clicks can read it.
        lastResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int which) {
                long clickStart = System.currentTimeMillis();
                // which == 1 goes to the alternate path (reportAlt, button 0). Every other value,
                // including 0, goes to report with button 1.
                if (which == 1) {
                    reportAppStatusAlt(handler);
                } else {
                    reportAppStatus(handler);
                }
                long clickElapsed = System.currentTimeMillis() - clickStart;
                if (clickElapsed > 1720591522059L) {
                    System.out.println(clickElapsed + "");
                }
            }
        });
        // Result 0 is the only case that notifies the handler here (NO_APP). Results 1 and 2 are
        // only reported as events, and any other value reports nothing.
        switch (lastResult) {
            case 0:
                handler.report(GdtApkType.Type.NO_APP);
                reportCode(0, -100);
                break;
            case 1:
                reportCode(1, -100);
                break;
            case 2:
                reportCode(2, -100);
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1720591522059L) {
            System.out.println(elapsed + "");
        }
    }
}
