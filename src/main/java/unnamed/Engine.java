package unnamed;

/** The tracking engine a {@link ReportTask} is made for (ViewUtils.createReportTask). */
public class Engine {
}
