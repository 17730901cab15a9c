package com.google.firebase.platforminfo;

/**
 * Publishes the versions of the libraries in use as one string.
 */
public interface UserAgentPublisher {

  /** @return The "name/version" pairs, separated by spaces. */
  String getUserAgent();
}
