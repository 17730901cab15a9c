/*
 * Checks how the default user agent publisher builds its string from library versions, under
 * Robolectric so that an Android Context is available. Versions published as
 * LibraryVersionComponent entries are joined with versions registered in the
 * GlobalLibraryVersionRegistrar. The joined string is read again on each getUserAgent call. A
 * second test shows that a version can also be taken from the Context the container provides.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionPublisherTest {

  @Test
  public void joinsFixedVersionsThenTheRegistryAtCallTime() {
    // Runnable::run makes the runtime's executor run each task at once on the calling thread, so
    // the components are ready when build returns.
    ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
        .addComponent(LibraryVersionComponent.create("a", "1.0"))
        .addComponent(LibraryVersionComponent.create("b", "2.0"))
        .addComponent(DefaultUserAgentPublisher.component())
        .build();
    UserAgentPublisher publisher = runtime.get(UserAgentPublisher.class);
    // The runtime hands over the set of versions in no fixed order.
    String fixed = publisher.getUserAgent();
    // Both sides are compared as sets because the order of the pairs varies; a string such as
    // "b/2.0 a/1.0" splits on single spaces into the same two pairs.
    assertEquals(new HashSet<>(Arrays.asList("a/1.0", "b/2.0")),
        new HashSet<>(Arrays.asList(fixed.split(" "))));
    // The registration happens after the publisher was obtained, so the next assertion passes only
    // if the registrar is consulted on every call.
    GlobalLibraryVersionRegistrar.getInstance().registerVersion("c", "3.0");
    // The registered pair comes after the component pairs, with one space between them.
    assertEquals(fixed + " c/3.0", publisher.getUserAgent());
    // Nothing published by components: the registry alone, with no leading space.
    assertEquals("c/3.0", ComponentRuntime.builder(Runnable::run)
        .addComponent(DefaultUserAgentPublisher.component()).build()
        .get(UserAgentPublisher.class).getUserAgent());
  }

  @Test
  public void readsTheVersionFromTheContainersContext() {
    Context app = RuntimeEnvironment.getApplication();
    // Only one LibraryVersion is added to this runtime, so iterator().next() picks that one.
    LibraryVersion version = ComponentRuntime.builder(Runnable::run)
        .addComponent(Component.of(app, Context.class))
        .addComponent(LibraryVersionComponent.fromContext("ctx", Context::getPackageName))
        .build().setOf(LibraryVersion.class).iterator().next();
    // The version is whatever the extractor returns for the container's Context, here the
    // application's package name.
    assertEquals("ctx/com.fensafen.halcon.candygirl",
        version.getLibraryName() + "/" + version.getVersion());
  }
}
