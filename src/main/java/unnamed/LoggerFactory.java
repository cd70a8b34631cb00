package unnamed;

/** Hands out the one {@link Logger} the pipeline shares. */
public class LoggerFactory {

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
