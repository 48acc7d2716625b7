package unnamed;

/** An animation of a loading indicator. */
public interface IndicatorAnimation {

    void cancel();
}
