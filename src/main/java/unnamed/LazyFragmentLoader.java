/*
 * Declares a single call that a page answers to build its content on demand.
 */
package unnamed;

public interface LazyFragmentLoader {

  abstract void loadFragments();
}
