package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

/** README's example: mvn -q test -Dtest=VersionExample prints "a/1.0 b/2.0" (the pairs in either order). */
public class VersionExample {

  @Test
  public void print() {
    ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
        .addComponent(LibraryVersionComponent.create("a", "1.0"))
        .addComponent(LibraryVersionComponent.create("b", "2.0"))
        .addComponent(DefaultUserAgentPublisher.component())
        .build();
    System.out.println(runtime.get(UserAgentPublisher.class).getUserAgent());
  }
}
