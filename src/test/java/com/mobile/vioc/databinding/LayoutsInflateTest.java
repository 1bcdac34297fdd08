/*
 * Inflates every generated view binding class found in the compiled classes directory, each
 * against a new AppCompatActivity's inflater. It collects every failure before asserting, so one
 * run lists all layouts that do not inflate. The three nav-host layouts are skipped by name. The
 * final exact count makes any added, removed or skipped binding fail the test.
 */
package com.mobile.vioc.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.mobile.vioc.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class LayoutsInflateTest {

    /**
     * The layouts that hold the app's NavHostFragment: its start destination needs the launch activity, so
     * they inflate in ValvolineLaunchActivity's own tests.
     */
    private static final List<String> NAV_HOST_LAYOUTS = Arrays.asList(
            "ActivityValvolineLaunchBinding", "AppBarMainBinding", "ContentMainBinding");

    /**
     * Every other view binding inflates its layout under the app's theme: a missing view, or a view of
     * another class than the binding's field, makes bind() throw.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory; File.list returns null when the directory
        // is absent, and the loop below then throws NullPointerException.
        String[] names = new File("target/classes/com/mobile/vioc/databinding").list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // Only top-level binding classes end in Binding.class; nested classes such as
            // Binding$1.class do not, so they are skipped along with the nav-host bindings.
            if (!name.endsWith("Binding.class") || NAV_HOST_LAYOUTS.contains(name.replace(".class", ""))) {
                continue;
            }
            Class<?> binding = Class.forName("com.mobile.vioc.databinding." + name.replace(".class", ""));
            // Generated bindings expose a static inflate(LayoutInflater), so invoke below passes a
            // null receiver.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            // a new activity under the app's theme each time: a layout that holds a fragment needs its own
            // fragment manager
            LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
            try {
                assertNotNull(((ViewBinding) inflate.invoke(null, inflater)).getRoot());
                inflated++;
            } catch (Exception e) {
                // Reflection wraps the layout's error in InvocationTargetException and inflation
                // nests it further, so the innermost cause is recorded as the one that names the
                // real problem.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // The failure list is the assertion message, so a non-zero size prints every failing
        // binding with its cause.
        assertEquals(failures.toString(), 0, failures.size());
        assertEquals(73, inflated);
    }
}
