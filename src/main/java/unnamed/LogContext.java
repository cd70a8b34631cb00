package unnamed;

/** The context ViewUtils.onEvent is called with. */
public class LogContext {
}
