package unnamed;

/** The engine's monitor: reports errors and request statuses of the pipeline to its log. */
public class MonitorReporter {

    public final Logger logger = LoggerFactory.getLogger();

    public static void reportError(MonitorReporter monitor, Throwable t) {
        if (monitor != null) {
            monitor.logger.error("monitor error", t);
        }
    }

    public static void reportStatus(MonitorReporter monitor, long metric, String tag, int status) {
        if (monitor != null) {
            monitor.logger.warn(-1, "monitor status", metric, tag, status);
        }
    }
}
