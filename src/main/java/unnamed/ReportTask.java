package unnamed;

/** A report to send; made from an engine and its report settings by ViewUtils.createReportTask. */
public class ReportTask {
    public Engine engine;
    public ReportConfig report;
    public Object callback;

    public ReportTask(Engine engine, ReportConfig report, Object callback) {
        this.engine = engine;
        this.report = report;
        this.callback = callback;
    }
}
