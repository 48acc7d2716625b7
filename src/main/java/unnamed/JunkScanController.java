package unnamed;

/**
 * The junk scan's shared state: who listens for its results.
 */
public class JunkScanController {
    public final HandlerRegistry registry = new HandlerRegistry();
}
