package com.google.firebase.p;

/**
 * Publishes the versions of the libraries in use as one string.
 */
public interface i {

  /** @return The "name/version" pairs, separated by spaces. */
  String a();
}
