/*
 * A single callback that handles one event, given an Android Context and its EventConfig.
 */
package unnamed;

import android.content.Context;

/**
 * 事件处理器
 *
 */
public interface MessageHandler {
    void processMessage(Context context, EventConfig eventConfig);
}
