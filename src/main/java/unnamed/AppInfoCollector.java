/*
 * Fills a params object with the app's name, package, OS version, version strings and codes,
 * channel, release build and label, using configured values when present and falling back to
 * device values. The entries before the try block can throw JSONException to the caller. A failure
 * inside the try block is logged and gives false, while fields already written stay in params.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoCollector extends BaseCollector {

    public final AppContext appContext;
    public final Context context;
    public final DataSource2 dataSource;

    public AppInfoCollector(AppContext appContext, Context context, DataSource2 dataSource) {
        super(false, false);
        this.appContext = appContext;
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public boolean collect(JSONObject params) throws JSONException {
        String packageName = context.getPackageName();
        // Without a configured app name only the package name is written; with one, both the name
        // and the package are written.
        if(TextUtils.isEmpty(dataSource.config.getAppName())){
            params.put(StringDecoder.decode(""), packageName);
        }else{
            appContext.logger.debug(StringDecoder.decode(""));
            String appName = dataSource.config.getAppName();
            params.put(StringDecoder.decode(""), appName);
            params.put(StringDecoder.decode(""), packageName);
        }
        try {
            // The API level is the fallback for all three version codes. With versionCode 0 and
            // API level 30, 30 is written.
            int apiLevel = DeviceUtil.getApiLevel(context);
            if(!TextUtils.isEmpty(dataSource.config.getOSV())){
                params.put(StringDecoder.decode(""), dataSource.config.getOSV());
            }else{
                params.put(StringDecoder.decode(""), DeviceUtil.getOsVersion(context));
            }
            if(TextUtils.isEmpty(dataSource.config.getVersion())){
                // An empty version is still written, as "", rather than left out.
                params.put(StringDecoder.decode(""), "");
            }else{
                params.put(StringDecoder.decode(""), dataSource.config.getVersion());
            }
            if(dataSource.config.getVersionCode() == 0){
                params.put(StringDecoder.decode(""), apiLevel);
            }else{
                params.put(StringDecoder.decode(""), dataSource.config.getVersionCode());
            }
            if(dataSource.config.getManifestVersionCode() == 0){
                params.put(StringDecoder.decode(""), apiLevel);
            }else{
                params.put(StringDecoder.decode(""), dataSource.config.getManifestVersionCode());
            }
            if(dataSource.config.getUpdateVersionCode() == 0){
                params.put(StringDecoder.decode(""), apiLevel);
            }else{
                params.put(StringDecoder.decode(""), dataSource.config.getUpdateVersionCode());
            }
            // Channel and release build are written only when set.
            if(!TextUtils.isEmpty(dataSource.config.getChannel())){
                params.put(StringDecoder.decode(""), dataSource.config.getChannel());
            }
            if(!TextUtils.isEmpty(dataSource.config.getReleaseBuild())){
                params.put(StringDecoder.decode(""), dataSource.config.getReleaseBuild());
            }
            PackageInfo pi = DeviceUtil.getPackageInfo(context, packageName, 0);
            // Missing package or application info ends collection with true, keeping what is
            // already written.
            if(null == pi)return true;
            ApplicationInfo ai = pi.applicationInfo;
            if(null == ai)return true;

            int labelRes = ai.labelRes;
            // A labelRes of 0 means no label resource, and a failed lookup skips only the label.
            if(labelRes > 0){
                try {
                    params.put(StringDecoder.decode(""), context.getString(labelRes));
                }catch (Throwable e){}
            }
            return true;
        }catch (Throwable e){
            appContext.logger.error(StringDecoder.decode(""), e);
            return false;
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
}
