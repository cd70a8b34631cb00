package unnamed;

/** The report settings a {@link ReportTask} is made with (ViewUtils.createReportTask). */
public class ReportConfig {
}
