package unnamed;

/** Told by {@link GyroTracker} how far (in 1/100 rad) the device turned about x, y and z. */
public interface MotionListener {
    void onMotion(int x, int y, int z);
}
