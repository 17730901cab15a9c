package com.google.firebase.p;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.n;

import java.util.Arrays;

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
    ComponentRuntime runtime = new ComponentRuntime(Arrays.asList(
        h_2.a("a", "1.0"), h_2.a("b", "2.0"), d_2.b()));
    i publisher = runtime.a(i.class);
    assertEquals("a/1.0 b/2.0", publisher.a());
    e_2.b().a("c", "3.0");
    assertEquals("a/1.0 b/2.0 c/3.0", publisher.a());
    // Nothing published by components: the registry alone, with no leading space.
    assertEquals("c/3.0",
        new ComponentRuntime(Arrays.<n<?>>asList(d_2.b())).a(i.class).a());
  }

  @Test
  public void readsTheVersionFromTheContainersContext() {
    Context app = RuntimeEnvironment.getApplication();
    n.b_2<Context> context = n.a(Context.class);
    context.a(container -> app);
    g_2 version = new ComponentRuntime(Arrays.asList(context.b(),
        h_2.a("ctx", Context::getPackageName))).d(g_2.class).iterator().next();
    assertEquals("ctx/com.fensafen.halcon.candygirl", version.a() + "/" + version.b());
  }
}
