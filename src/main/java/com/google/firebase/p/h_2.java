package com.google.firebase.p;

import android.content.Context;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

/**
 * Creates {@link n}s that publish {@link g_2} entries.
 */
public class h_2 {

  /**
   * Creates a {@link g_2} {@link n} from a name and a version.
   */
  public static n<?> a(
      String libraryName, String version) {
    // The version string is fixed now, when the component is created.
    return n.a(g_2.a(libraryName, version), g_2.class);
  }

  /**
   * Creates a {@link g_2} {@link n} whose version is extracted from the {@link Context}.
   */
  public static n<?> a(
      String libraryName, a_2<Context> versionExtractor) {
    n.b_2 builder =
        n.b(g_2.class);
    builder.a(u.d(Context.class));
    // The version is computed only when the container builds the instance, from the Context the
    // container supplies.
    builder.a(
        container ->
            g_2.a(
                libraryName, versionExtractor.a(container.a(Context.class))));
    return builder.b();
  }

  /** Extracts a version from an {@link Object} instance. */
  public interface a_2<T> {
    public String a(T t);
  }
}
