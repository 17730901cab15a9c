package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a string of name/version pairs from the given versions and the registered ones.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

  private final String userAgent;
  private final GlobalLibraryVersionRegistrar registrar;

  /**
   * Joins the given versions once here; registry entries are joined again on each getUserAgent()
   * call, so later registrations still appear.
   */
  DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar registry) {
    this.userAgent = toUserAgent(libraryVersions);
    this.registrar = registry;
  }

  /**
   * @return The component model for {@link DefaultUserAgentPublisher}.
   */
  public static Component<UserAgentPublisher> component() {
    Component.Builder builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(container -> new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class),
            GlobalLibraryVersionRegistrar.getInstance())
    );
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // With an empty registry the cached string is returned alone, so no trailing space is added.
    if (registrar.getRegisteredVersions().isEmpty()) {
      return userAgent;
    }
    if (userAgent.isEmpty()) {
      return toUserAgent(registrar.getRegisteredVersions());
    }
    return userAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
  }

  /** Joins the versions as "name/version" pairs separated by spaces. */
  private static String toUserAgent(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> it = libraryVersions.iterator(); it.hasNext(); ) {
      LibraryVersion libraryVersion = it.next();
      builder.append(libraryVersion.getLibraryName());
      builder.append('/').append(libraryVersion.getVersion());
      // The space goes only between entries; an empty set yields no text.
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

}
