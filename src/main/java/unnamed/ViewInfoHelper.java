/*
 * Gathers data about Android views: text for a view or its visible subtree, resource entry name,
 * display id, simple class name and ignore state. extractText recurses through ViewGroups and
 * picks a value by widget type, with an exposure tag winning. It then falls back to the caller's
 * content or the content description. The static caches are shared by all callers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bytedance.applog.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class ViewInfoHelper {
    /**
     * Resource id to entry name, created on the first getResourceName call that gets past the
     * early returns.
     */
    public static SparseArray<String> resourceNameCache;
    /**
     * Ids whose name lookup threw; later calls return null for them at once.
     */
    public static Set<Integer> failedResourceIds;
    /**
     * 按Class保存Class的简单名字，最多100个
     */
    public static LruCache<Class, String> simpleNameCache = new LruCache<>(100);

    /**
     * @param context       context
     * @param displayId
     * @return displayId在该设备上是否为主displayId。
     */
    public static boolean isOnDisplay(Context context, int displayId) {
        // Returns true below API 17, when the service is absent, or when anything throws, e.g. an
        // empty display array; false needs a successful mismatch with the first display.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return true;
            }
            DisplayManager displayManager =
                    (DisplayManager) context.getSystemService(StringDecoder.decode(""));
            if (displayManager == null) {
                return true;
            }
            return displayManager.getDisplays()[0].getDisplayId() == displayId;
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * @param view View
     * @return The DisplayId on which Android treats this view, or 0.
     */
    public static int getDisplayId(View view) {
        if (view == null) {
            return 0;
        }
        // A view not attached to a window has no display, so it also gets 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = view.getDisplay();
            if (display != null)
                return display.getDisplayId();
        }
        return 0;
    }


    /**
     * 获取 View 的文本内容；如果view有tag(key=R.id.applog_tag_view_exposure)，则直接使用该tag的内容
     *
     * @param view    View
     * @param content View 的文本内容
     * @return View 的文本内容
     */
    public static ArrayList<String> extractText(View view, String content) {
        ArrayList<String> textArr = null;
        String text = "";
        do {
            // A non-null exposure tag wins even for a ViewGroup. A non-empty tag is returned
            // whole, skipping the 20-character cut, while an empty one falls back to content or
            // the description.
            text = getExposureTag(view);
            if (text != null) {
                break;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int len = group.getChildCount();
                // Children get content null, so only the top call uses content; a group whose
                // children yield nothing returns an empty list and skips the fallback.
                textArr = new ArrayList<>(len);
                for (int i = 0; i < len; ++i) { // 遍历ViewGroup下的全部children
                    if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                        textArr.addAll(extractText(group.getChildAt(i), null));
                    } else { // 如果ViewGroup下的children有不可见的，后面的全部不遍历
                        // Stops at the first INVISIBLE or GONE child; e.g. children visible, gone,
                        // visible yield only the first child's text.
                        break;
                    }
                }
                break;
            }
            if (view instanceof EditText) { // 对于EditText控件，密码类型的不需要这部分的输入内容
                EditText editText = (EditText) view;
                // Masking keeps only the class and variation bits, so flags such as multi-line
                // cannot hide a password type.
                int t = editText.getInputType()
                        & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
                boolean isPassword =
                        t == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                || t == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                                || t == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                                || t == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Input is read only if a tag under this key is set and the type is none of the
                // four password combinations; otherwise text is null and the fallback may supply
                // content or the description.
                if (view.getTag(84159251) == null || isPassword) { // 未打标记的或密码类型的不需要输入内容
                    text = null;
                } else {
                    CharSequence textCs = null;
                    try {
                        // Reads a TextView field by reflection; a failure is logged and yields an
                        // empty string.
                        Field mText = TextView.class
                                .getDeclaredField(StringDecoder.decode(""));
                        mText.setAccessible(true);
                        textCs = (CharSequence) mText.get(editText);
                    } catch (Throwable t1) {
                        LoggerFactory.getLogger().errorWithTags(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), t1);
                    }
                    if (textCs == null) {
                        text = "";
                    } else {
                        text = textCs.toString();
                    }
                }
            } else if (view instanceof RatingBar) {
                float rating = ((RatingBar) view).getRating();
                text = String.valueOf(rating);
            } else if (view instanceof Spinner) {
                Spinner _v = (Spinner) view;
                Object _item = _v.getSelectedItem();
                // A String selection is used directly; otherwise the selected view's text is used,
                // but only if it is a TextView.
                if (_item instanceof String) {
                    text = (String) _item;
                } else { // Object
                    View _vs = _v.getSelectedView();
                    if (_vs instanceof TextView
                            && ((TextView) _vs).getText() != null) {
                        text = ((TextView) _vs).getText().toString();
                    }
                }
            } else if (view instanceof SeekBar) {
                SeekBar _v = (SeekBar) view;
                int pos = _v.getProgress();
                text = String.valueOf(pos);
            } else if (view instanceof RadioGroup) {
                final RadioGroup radioGroup = (RadioGroup) view;
                final int id = radioGroup.getCheckedRadioButtonId();
                // With no checked button the id is -1 and the lookup finds nothing, so text stays
                // empty.
                final View checkedView = radioGroup.findViewById(id);
                if (checkedView != null && checkedView instanceof RadioButton) {
                    RadioButton _v = (RadioButton) checkedView;
                    if (_v.getText() != null) {
                        text = _v.getText().toString();
                    }
                }
            } else if (view instanceof TextView) {
                // This branch must stay after the EditText one: EditText is a TextView and would
                // otherwise bypass the tag and password checks.
                TextView _v = (TextView) view;
                if (_v.getText() != null) {
                    text = _v.getText().toString();
                }
            } else if (view instanceof ImageView) {
                if (!TextUtils.isEmpty(content)) {
                    text = content;
                }
            } else if (view instanceof WebView && !isWebViewEmpty((WebView) view)) {
                // Only a WebView that isWebViewEmpty reports as non-empty gets here; an empty one
                // goes on to the X5 check.
                WebView _v = (WebView) view;
                text = _v.getUrl();
                if (text == null) {
                    text = "";
                }
            } else if (WebViewChecks.isX5WebView(view)) {
                String url = ((com.tencent.smtt.sdk.WebView) view).getUrl();
                if (url == null) {
                    text = "";
                } else {
                    text = url;
                }
            }
        } while (false);

        // Reached on every non-ViewGroup path. Empty text is replaced by content, then by the
        // content description, and only that replacement is cut to 20 characters, e.g. a
        // 30-character description keeps its first 20.
        if (textArr == null) {
            if (TextUtils.isEmpty(text)) {
                if (content != null) { // 顶层非viewgroup可以获取到contentDescription
                    text = content;
                } else if (view.getContentDescription() != null) {
                    text = view.getContentDescription().toString();
                }
                text = truncate(text);
            }
            textArr = new ArrayList(1);
            if (!TextUtils.isEmpty(text)) {
                textArr.add(text);
            }
        }
        return textArr;
    }

    public static boolean isWebViewEmpty(WebView bridgeWebView) {
        // Any reflective failure is logged and yields false, so a WebView that cannot be inspected
        // counts as non-empty. If the first field equals a decoded string, emptiness means a
        // nested field is null; otherwise a nested method called with 0 decides, if it returns a
        // Boolean.
        boolean isEmpty = false;
        try {
            Field field = WebView.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Object mWebViewCore = field.get(bridgeWebView);
            if (StringDecoder.decode("").equals(mWebViewCore)) {
                Field mBrowserFrame = mWebViewCore.getClass().getDeclaredField(StringDecoder.decode(""));
                mBrowserFrame.setAccessible(true);
                Object mBrowserFrameObj = mBrowserFrame.get(mWebViewCore);
                isEmpty = mBrowserFrameObj == null;
            } else {
                final Field mNativeClass =
                        mWebViewCore.getClass().getDeclaredField(StringDecoder.decode(""));
                mNativeClass.setAccessible(true);
                final Object mNativeClassObj = mNativeClass.get(mWebViewCore);
                final Method method =
                        mNativeClassObj.getClass().getDeclaredMethod(StringDecoder.decode(""), int.class);
                method.setAccessible(true);
                final Object result = method.invoke(mNativeClassObj, 0);
                if (result instanceof Boolean) {
                    isEmpty = (Boolean) result;
                }
            }
        } catch (Exception e) {
            LoggerFactory.getLogger().errorWithTags(Collections.singletonList(StringDecoder.decode("")), StringDecoder.decode(""), e);
        }
        return isEmpty;
    }

    /**
     * 缓存，不要每次都去解析类
     *
     * @param type Class
     * @return Simple Class Name
     */
    public static String getClassName(final Class type) {
        // A cache hit returns at once, so the detection below runs only for classes absent from
        // the 100-entry LRU.
        String result = simpleNameCache.get(type);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        result = type.getSimpleName();
        if (TextUtils.isEmpty(result)) {
            // getSimpleName gives an empty string for anonymous classes, so a decoded fallback
            // name is cached for them instead.
            result = StringDecoder.decode("");
        }
        simpleNameCache.put(type, result);
        // Runs only while WebViewChecks is not skipped, done or detected. The first class whose
        // name contains the decoded marker and for which findMember and detectedMember are
        // non-null is stored; failures are only logged.
        if (!WebViewChecks.skipDetection
                && !WebViewChecks.detectionDone
                && !WebViewChecks.detected
                && result.contains(StringDecoder.decode(""))) {
            // remember the first matching class
            try {
                if (WebViewChecks.findMember(type) != null
                        && WebViewChecks.detectedMember != null) {
                    WebViewChecks.detectedClass = type;
                    WebViewChecks.detected = true;
                }
            } catch (Exception e) {
                LoggerFactory.getLogger().error(StringDecoder.decode(""), e);
            }
        }
        return result;
    }

    public static String getResourceName(View view, boolean oldApi) {
        // A String boundary tag overrides the lookup and is returned even when oldApi is true.
        final Object tag = view.getTag(R.id.applog_tag_view_exposure_boundary_id);
        if (tag != null && tag instanceof String) {
            return (String) tag;
        }
        if (oldApi) {
            return null;
        }

        if (resourceNameCache == null) {
            resourceNameCache = new SparseArray<String>();
        }
        if (failedResourceIds == null) {
            failedResourceIds = new HashSet<Integer>();
        }
        final int resId = view.getId();

        // Only ids above 0x7F000000, the app package's resource range, are looked up; View.NO_ID
        // (-1), framework ids and ids already known to fail return null.
        if (resId > 0x7F000000 && !failedResourceIds.contains(resId)) {
            final String idName = resourceNameCache.get(resId);
            if (idName != null) {
                return idName;
            } else {
                try {
                    final String ret = view.getResources().getResourceEntryName(resId);
                    resourceNameCache.put(resId, ret);
                    return ret;
                } catch (Exception e) {
                    failedResourceIds.add(resId);
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    private static String getExposureTag(View view) {
        String tag = null;
        Object tagObject = view.getTag(R.id.applog_tag_view_exposure);
        if (tagObject != null) {
            tag = String.valueOf(tagObject);
        }
        return tag;
    }

    /**
     * Null becomes empty, and anything over 20 characters keeps its first 20, e.g. 25 characters
     * keep indices 0 to 19.
     */
    public static String truncate(String str) {
        if (str == null) {
            return "";
        }
        // keep at most 20 characters
        if (!TextUtils.isEmpty(str) && str.length() > 20) {
            str = str.substring(0, 20);
        }
        return str;
    }

    public static boolean isIgnored(View view) {
        if (view == null) { return true; }

        // Any non-null value under the ignore key, even false, marks the view ignored.
        final Object ignore = view.getTag(R.id.applog_tag_ignore);
        return ignore != null;
    }

}
