package unnamed;

/** Runs the start off the main thread, then tells the listener it finished. */
public class DefaultTaskStarter extends TaskStarter {

    @Override
    public void start(final OnFinishListener onFinishListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }).start();
    }
}
