package unnamed;

/**
 * Tag type of SamWebFlowListener's public constructor; only null is passed.
 */
public class SamManagerAccessMarker {
}
