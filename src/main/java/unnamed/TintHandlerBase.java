package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

/** A handler that applies one tint attribute to a view. */
public abstract class TintHandlerBase {
    public abstract void applyTint(View view, String colorValue, ColorStateList csl);
}
