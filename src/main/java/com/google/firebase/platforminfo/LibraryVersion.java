package com.google.firebase.platforminfo;

/**
 * The name and version of one library.
 */
public final class LibraryVersion {

  private final String libraryName;
  private final String version;

  private LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  /** Creates the entry for a library name and its version. */
  public static LibraryVersion create(String libraryName, String version) {
    return new LibraryVersion(libraryName, version);
  }

  /** @return The library name. */
  public String getLibraryName() {
    return libraryName;
  }

  /** @return The version. */
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LibraryVersion)) {
      return false;
    }
    LibraryVersion other = (LibraryVersion) o;
    return libraryName.equals(other.libraryName) && version.equals(other.version);
  }

  @Override
  public int hashCode() {
    return libraryName.hashCode() * 31 + version.hashCode();
  }
}
