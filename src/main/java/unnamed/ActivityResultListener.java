package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ActivityResultListener<T> {

    ResultData onActivityResult(Context context, int requestCode,
                                      Intent data);
}
