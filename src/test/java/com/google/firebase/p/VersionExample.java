package com.google.firebase.p;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;

import org.junit.Test;

/** README's example: mvn -q test -Dtest=VersionExample prints "a/1.0 b/2.0". */
public class VersionExample {

  @Test
  public void print() {
    ComponentRuntime runtime = new ComponentRuntime(Arrays.asList(
        h_2.a("a", "1.0"), h_2.a("b", "2.0"), d_2.b()));
    System.out.println(runtime.a(i.class).a());
  }
}
