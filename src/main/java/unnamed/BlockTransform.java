package unnamed;

/**
 * One step over a shared state, called by either of its two names. BitslicePermutation and
 * BlockTransformer implement it as process, BlockTransform2 as transform; each name hands over to
 * the other, so an implementation overrides one of them.
 */
public interface BlockTransform {

  default void process(byte[] input, byte[] output) {
    transform(input, output);
  }

  default void transform(byte[] input, byte[] output) {
    process(input, output);
  }
}
