package unnamed;

import android.text.Spannable;

/**
 Helper for replacing spans. 
 */
public final class SpanReplacer { 

	/*
	 * Disabled instantiate 
	*/
	private SpanReplacer() { } 

	public static void replaceSpan(Spannable spannable, Object newSpan, int start, int end, int flags) {
		// Remove spans of the same type that already cover exactly this range with the same flags
		Object[] spans = spannable.getSpans(start, end, newSpan.getClass());
		for (Object span : spans) {
			if (spannable.getSpanStart(span) == start
					&& spannable.getSpanEnd(span) == end
					&& spannable.getSpanFlags(span) == flags) {
				spannable.removeSpan(span);
			}
		}
		// Replace the span.
		spannable.setSpan(newSpan, start, end, flags);
	}
}
