package com.google.firebase.p;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The global registry of library versions, for libraries that are not components.
 */
public class e_2 {

  private static final e_2 INSTANCE = new e_2();

  private final Set<g_2> a = new LinkedHashSet<>();

  /** @return The global registry. */
  public static e_2 b() {
    return INSTANCE;
  }

  /** Registers a library name and its version. */
  public synchronized void a(String libraryName, String version) {
    a.add(g_2.a(libraryName, version));
  }

  /** @return The entries registered so far. */
  public synchronized Set<g_2> a() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(a));
  }
}
