package com.google.firebase.p;

/**
 * The name and version of one library.
 */
public final class g_2 {

  private final String a;
  private final String b;

  private g_2(String libraryName, String version) {
    this.a = libraryName;
    this.b = version;
  }

  /** Creates the entry for a library name and its version. */
  public static g_2 a(String libraryName, String version) {
    return new g_2(libraryName, version);
  }

  /** @return The library name. */
  public String a() {
    return a;
  }

  /** @return The version. */
  public String b() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof g_2)) {
      return false;
    }
    g_2 other = (g_2) o;
    return a.equals(other.a) && b.equals(other.b);
  }

  @Override
  public int hashCode() {
    return a.hashCode() * 31 + b.hashCode();
  }
}
