// Stand-in for Firebase's component dependency (com.google.firebase.components.u): the type a
// component needs, either the single instance or the set. Only the members that
// com.google.firebase.p calls.
package com.google.firebase.components;

/** A dependency of a component on another type. */
public final class u {

  final Class<?> type;
  final boolean set;

  private u(Class<?> type, boolean set) {
    this.type = type;
    this.set = set;
  }

  /** Needs the single instance of the type; another component must provide it. */
  public static u d(Class<?> type) {
    return new u(type, false);
  }

  /** Needs the set of the type; it may be empty. */
  public static u e(Class<?> type) {
    return new u(type, true);
  }
}
