package unnamed;

/**
 * Marker argument that selects the public constructor of BlockingServiceConnection; it holds nothing.
 */
public final class ServiceConnectionAccessMarker {
}
