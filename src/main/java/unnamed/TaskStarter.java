/*
 * getInstance() returns one shared DefaultTaskStarter created at class load; start() takes an
 * OnFinishListener with a single onFinish() callback.
 */
package unnamed;

public abstract class TaskStarter {

    private static final TaskStarter INSTANCE = new DefaultTaskStarter();

    public static TaskStarter getInstance() {
        return INSTANCE;
    }

    public abstract void start(OnFinishListener onFinishListener);

    public interface OnFinishListener {
        void onFinish();
    }

}
