/*
 * Tints a TextView's compound drawables with a ColorStateList. On Android M and later it uses the
 * platform call, and on older views that implement the AndroidX interface it uses that interface.
 * Otherwise it mutates and tints each drawable by hand. Any other kind of view only gets a warning
 * logged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TintableCompoundDrawablesView;

import org.jetbrains.annotations.NotNull;

public class CompoundDrawableTinter extends TintHandlerBase {

    @Override
    public void applyTint(@NotNull View view, @NotNull String colorValue, ColorStateList csl) {
        // A null list means nothing is tinted and nothing is logged.
        if (csl == null) return;

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setCompoundDrawableTintList(csl);
            } else if (textView instanceof TintableCompoundDrawablesView) {
                ((TintableCompoundDrawablesView) textView).setSupportCompoundDrawablesTintList(csl);
            } else {
                Drawable[] drawables = textView.getCompoundDrawables();
                for (int i = 0; i < drawables.length; ++i) {
                    Drawable drawable = drawables[i];
                    if (drawable != null) {
                        // Mutating first keeps the tint off other users of the shared drawable
                        // state. This fallback applies only the default color, so per-state colors
                        // are dropped.
                        Drawable mutated = drawable.mutate();
                        DrawableCompat.setTint(mutated, csl.getDefaultColor());
                        drawables[i] = mutated;
                    }
                }
                // Puts the left, top, right and bottom slots back so the mutated copies are the
                // ones shown.
                textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
        } else {
            ViewWarnings.logWarning(view, colorValue);
        }
    }
}
