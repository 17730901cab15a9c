package com.google.firebase.p;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a string of name/version pairs from the given versions and the registered ones.
 */
public class d_2 implements i {

  private final String a;
  private final e_2 b;

  /**
   * Joins the given versions once here; registry entries are joined again on each a() call, so
   * later registrations still appear.
   */
  d_2(Set<g_2> libraryVersions, e_2 registry) {
    this.a = a(libraryVersions);
    this.b = registry;
  }

  /**
   * @return The component model for {@link d_2}.
   */
  public static n<i> b() {
    n.b_2 builder = n.a(i.class);
    builder.a(u.e(g_2.class));
    builder.a(container -> new d_2(container.d(g_2.class),
            e_2.b())
    );
    return builder.b();
  }

  @Override
  public String a() {
    // With an empty registry the cached string is returned alone, so no trailing space is added.
    if (b.a().isEmpty()) {
      return a;
    }
    if (a.isEmpty()) {
      return a(b.a());
    }
    return a + ' ' + a(b.a());
  }

  /** Joins the versions as "a()/b()" pairs separated by spaces. */
  private static String a(Set<g_2> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<g_2> it = libraryVersions.iterator(); it.hasNext(); ) {
      g_2 libraryVersion = it.next();
      builder.append(libraryVersion.a());
      builder.append('/').append(libraryVersion.b());
      // The space goes only between entries; an empty set yields no text.
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

}
