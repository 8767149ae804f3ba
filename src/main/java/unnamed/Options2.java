package unnamed;

/**
 * Marker argument that selects the public constructor of the block transforms; it holds nothing.
 */
public final class Options2 {
}
