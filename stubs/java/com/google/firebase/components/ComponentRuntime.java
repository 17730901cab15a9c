// Stand-in for Firebase's component runtime (its name is not in the given files): registers
// components, checks that each required dependency has a provider and builds each instance once,
// when it is first asked for.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Holds the registered components and resolves their dependencies. */
public final class ComponentRuntime implements ComponentContainer {

  private final Map<Class<?>, n<?>> single = new HashMap<>();
  private final Map<Class<?>, List<n<?>>> sets = new HashMap<>();
  private final Map<n<?>, Object> instances = new HashMap<>();

  public ComponentRuntime(List<n<?>> components) {
    for (n<?> component : components) {
      if (component.set) {
        sets.computeIfAbsent(component.type, t -> new ArrayList<>()).add(component);
      } else {
        single.put(component.type, component);
      }
    }
    for (n<?> component : components) {
      for (u dependency : component.dependencies) {
        if (!dependency.set && !single.containsKey(dependency.type)) {
          throw new IllegalStateException(component.type.getName() + " needs "
              + dependency.type.getName() + ", which no component provides");
        }
      }
    }
  }

  @Override
  public synchronized <T> T a(Class<T> type) {
    n<?> component = single.get(type);
    if (component == null) {
      throw new IllegalArgumentException("No component provides " + type.getName());
    }
    return type.cast(instance(component));
  }

  @Override
  public synchronized <T> Set<T> d(Class<T> type) {
    Set<T> result = new LinkedHashSet<>();
    for (n<?> component : sets.getOrDefault(type, Collections.emptyList())) {
      result.add(type.cast(instance(component)));
    }
    return Collections.unmodifiableSet(result);
  }

  private Object instance(n<?> component) {
    Object instance = instances.get(component);
    if (instance == null) {
      instance = component.factory.create(this);
      instances.put(component, instance);
    }
    return instance;
  }
}
