package unnamed;

/** Monitor event: how long a timed stage took, in the duration buckets of {@link NetworkEvent}. */
public final class TimingEvent extends ActionEvent {

    public TimingEvent(long duration) {
        super(null, duration);
    }

    @Override
    public String e() {
        return "duration";
    }
}
