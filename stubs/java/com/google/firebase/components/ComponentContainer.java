// Stand-in for the container that Firebase's component factories receive (its name is not in the
// given files): hands a factory the instances its component depends on.
package com.google.firebase.components;

import java.util.Set;

/** Gives the instances of the registered components. */
public interface ComponentContainer {

  /** The single instance of {@code type}. */
  <T> T a(Class<T> type);

  /** Every instance published into the set of {@code type}. */
  <T> Set<T> d(Class<T> type);
}
