/*
 * Wraps a Throwable as an event payload with type 7, a fixed value of 1 and an empty number list.
 * fillJson writes the throwable's message and its full printed stack trace into the caller's JSON
 * object, and toJson passes this payload to an external helper to build the JSON.
 */
package unnamed;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.bdtracker.v2;

public final class ErrorInfo implements EventPayload {
   public final Throwable throwable;

   @Override
   @NotNull
   public String getName() {
      return StringDecoder.decode("");
   }

   @Override
   @NotNull
   public String getCategory() {
      return StringDecoder.decode("");
   }

   @Override
   public Object getValue() {
      // The literal 1 is autoboxed to an Integer.
      return 1;
   }

   @Override
   public int getType() {
      return 7;
   }

   @Override
   @NotNull
   public List<Number> getNumbers() {
      return ViewUtils.getEmptyList();
   }

   @Override
   @NotNull
   public JSONObject toJson() {
      return v2.huren.huren(this);
   }

   @Override
   @NotNull
   public List<String> getKeys() {
      // A null or empty message selects the list from ViewUtils; any other message gives a fixed
      // three-entry key list.
      return TextUtils.isEmpty(this.throwable.getMessage()) ? ViewUtils.getKnownClassNames() : CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
   }

   public ErrorInfo(@NotNull Throwable throwable) {
      StringDecoder.decode("");
      this.throwable = throwable;
   }

   @Override
   public void fillJson(@NotNull JSONObject jsonObject) throws JSONException {
      StringDecoder.decode("");
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      // printStackTrace fills the StringWriter here, so the complete trace text is ready when it
      // is stored under the second key.
      this.throwable.printStackTrace(printWriter);
      String key = StringDecoder.decode("");
      String message = throwable.getMessage();
      // getMessage can return null, and this fallback makes sure a string is stored under the
      // first key.
      if (message == null) {
         message = StringDecoder.decode("");
      }
      jsonObject.put(key, message);
      jsonObject.put(StringDecoder.decode(""), stringWriter.toString());
   }
}
