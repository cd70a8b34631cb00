package unnamed;

/** The style (layout) an ad is shown in; sources fill what they know into it. */
public class AdStyle {
}
