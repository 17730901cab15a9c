package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The global registry of library versions, for libraries that are not components.
 */
public class GlobalLibraryVersionRegistrar {

  private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

  private final Set<LibraryVersion> infos = new LinkedHashSet<>();

  /** @return The global registry. */
  public static GlobalLibraryVersionRegistrar getInstance() {
    return INSTANCE;
  }

  /** Registers a library name and its version. */
  public synchronized void registerVersion(String libraryName, String version) {
    infos.add(LibraryVersion.create(libraryName, version));
  }

  /** @return The entries registered so far. */
  public synchronized Set<LibraryVersion> getRegisteredVersions() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(infos));
  }
}
