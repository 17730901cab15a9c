package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Creates {@link Component}s that publish {@link LibraryVersion} entries.
 */
public class LibraryVersionComponent {

  /**
   * Creates a {@link LibraryVersion} {@link Component} from a name and a version.
   */
  public static Component<?> create(
      String libraryName, String version) {
    // The version string is fixed now, when the component is created.
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * Creates a {@link LibraryVersion} {@link Component} whose version is extracted from the {@link Context}.
   */
  public static Component<?> fromContext(
      String libraryName, VersionExtractor<Context> versionExtractor) {
    Component.Builder builder =
        Component.intoSetBuilder(LibraryVersion.class);
    builder.add(Dependency.required(Context.class));
    // The version is computed only when the container builds the instance, from the Context the
    // container supplies.
    builder.factory(
        container ->
            LibraryVersion.create(
                libraryName, versionExtractor.extract(container.get(Context.class))));
    return builder.build();
  }

  /** Extracts a version from an {@link Object} instance. */
  public interface VersionExtractor<T> {
    public String extract(T t);
  }
}
