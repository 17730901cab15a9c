// Stand-in for Firebase's component factory (its name is not in the given files): the lambda a
// component builds its instance with.
package com.google.firebase.components;

/** Builds a component's instance from the container. */
public interface ComponentFactory<T> {

  T create(ComponentContainer container);
}
