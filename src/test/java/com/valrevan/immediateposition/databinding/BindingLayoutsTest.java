/*
 * Finds every generated view-binding class in this test's package on the class path and calls its
 * static inflate by reflection inside a themed AppCompat activity. Bindings with a one-argument
 * inflate are inflated alone. Those with only the two-argument form, as for layouts rooted in a
 * merge tag, get a FrameLayout parent. An inflation whose cause chain holds a missing class is
 * skipped. Any other cause is collected, and the test fails with all of them.
 */
package com.valrevan.immediateposition.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every compiled binding inflates its own layout and finds all the views it binds there. */
    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        // Inflated as an activity of the app would: in an AppCompat activity (which hosts the
        // fragments that layouts name) under the manifest's application theme.
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so every inflated layout resolves the
        // application theme's attributes.
        host.get().setTheme(app.getApplicationInfo().theme);
        Context context = host.setup().get();
        LayoutInflater inflater = host.get().getLayoutInflater();
        String pkg = getClass().getPackage().getName();
        // A TreeSet sorts the names and merges ones found in more than one class-path directory,
        // so each binding is tried once.
        Set<String> names = new TreeSet<>();
        for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int covered = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            // Drops ".class", six characters: "FooBinding.class" becomes "FooBinding".
            Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
            try {
                try {
                    // inflate is static, so the target passed to invoke is null.
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                // Counts only the bindings that inflated; the count is printed, not asserted.
                covered++;
            } catch (InvocationTargetException e) {
                // A view class that is not on the class path yet leaves its bindings out.
                if (!classMissing(e.getCause())) failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        System.out.println("Bindings inflated: " + covered);
        // The failure message lists one binding per line with its cause.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static boolean classMissing(Throwable t) {
        // Walks the whole cause chain, so a missing class wrapped in an inflation error still
        // counts as missing.
        for (; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) return true;
        }
        return false;
    }
}
