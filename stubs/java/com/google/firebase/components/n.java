// Stand-in for Firebase's component model (com.google.firebase.components.n): a component that
// provides one type, with its dependencies and the factory that builds it. Only the members that
// com.google.firebase.p calls.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/** A component that provides a {@code T}, either as the single instance or into the set of T. */
public final class n<T> {

  final Class<T> type;
  final List<u> dependencies;
  final ComponentFactory<T> factory;
  final boolean set;

  private n(Class<T> type, List<u> dependencies, ComponentFactory<T> factory, boolean set) {
    this.type = type;
    this.dependencies = dependencies;
    this.factory = factory;
    this.set = set;
  }

  /** A builder for the component that provides the single {@code T}. */
  public static <T> b_2<T> a(Class<T> type) {
    return new b_2<>(type, false);
  }

  /** A builder for a component whose instance is published into the set of {@code T}. */
  public static <T> b_2<T> b(Class<T> type) {
    return new b_2<>(type, true);
  }

  /** A component that publishes the given instance into the set of {@code T}. */
  public static <T> n<T> a(T instance, Class<T> type) {
    b_2<T> builder = b(type);
    builder.a(container -> instance);
    return builder.b();
  }

  /** Builds an {@link n}. */
  public static final class b_2<T> {

    private final Class<T> type;
    private final boolean set;
    private final List<u> dependencies = new ArrayList<>();
    private ComponentFactory<T> factory;

    b_2(Class<T> type, boolean set) {
      this.type = type;
      this.set = set;
    }

    /** Adds a dependency. */
    public b_2<T> a(u dependency) {
      dependencies.add(dependency);
      return this;
    }

    /** Sets the factory that builds the instance. */
    public b_2<T> a(ComponentFactory<T> factory) {
      this.factory = factory;
      return this;
    }

    public n<T> b() {
      if (factory == null) {
        throw new IllegalStateException("No factory for " + type.getName());
      }
      return new n<>(type, new ArrayList<>(dependencies), factory, set);
    }
  }
}
