/*
 * Robolectric swaps SupportMapFragment's onCreateView and getMapAsync for these methods, so the
 * fragment never loads a real map. Each map() call installs fresh factory delegates, then builds a
 * GoogleMap over a proxy delegate that records markers in a list of its own. That list joins a
 * static registry, which markers() reads and which is reset whenever the running application
 * changes. stub() and none() supply default answers for the delegate methods that are not handled
 * here.
 */
package com.mobile.vioc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the Google Play services app behind SupportMapFragment, absent on the host: getMapAsync
 * calls back onMapReady on the main thread with a GoogleMap that accepts the calls the code makes (UI
 * settings, camera, clear, markers) and draws nothing; each marker placed is printed with its title and
 * position. CameraUpdateFactory and BitmapDescriptorFactory get stand-in delegates first, as the maps
 * initializer gives them. The fragment's view is a blank panel where the absent app would draw the map.
 */
@Implements(SupportMapFragment.class)
public class HostMapShadow {

    /** The markers on each map made in this test (for this application); clear() empties its map's list. */
    private static final List<List<String>> MAPS = new ArrayList<>();
    /**
     * The application the registry belongs to, compared by identity in maps().
     */
    private static Object application;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty panel, so the fragment has a view without inflating any map UI.
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap map = map();
        // Posting instead of calling directly makes onMapReady run later on the main looper, and
        // only once the test lets that looper run.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** A new stand-in map, the factories initialised. */
    public static GoogleMap map() {
        // Every object-returning camera factory call gives a wrapped list of its arguments, or the
        // string "none" when there are none. The app therefore always gets a non-null camera
        // update to hand back to the map.
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate.class, args -> ObjectWrapper.wrap(args == null ? "none" : Arrays.asList(args))));
        // Descriptor factory calls wrap their first argument, or "default" when there are no
        // arguments.
        BitmapDescriptorFactory.zza(stub(zzk.class, args -> ObjectWrapper.wrap(args == null ? "default" : args[0])));
        List<String> markers = new ArrayList<>();
        // The list is registered before the map exists, so markers() sees everything this map adds
        // until clear() or a new application.
        maps().add(markers);
        // The UI-settings setters return nothing and the getters return false or zero, so the
        // app's settings calls have no effect.
        IUiSettingsDelegate ui = stub(IUiSettingsDelegate.class, args -> null);
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUiSettings":
                            return ui;
                        case "clear":
                            markers.clear();
                            return null;
                        case "addMarker":
                            MarkerOptions options = (MarkerOptions) args[0];
                            LatLng at = options.getPosition();
                            // A marker titled "Shop" at 40.0, -83.0 is recorded as "Shop at
                            // 40.0,-83.0". A null title appears as "null".
                            String marker = options.getTitle() + " at " + at.latitude + "," + at.longitude;
                            markers.add(marker);
                            System.out.println("map marker: " + marker);
                            // The returned object stands in for the added marker; calls on it give
                            // null, false or zero.
                            return stub(zzaj.class, none -> null);
                        default:
                            // Every other call is answered by return type, giving false, 0f, 0 or
                            // null.
                            return none(method.getReturnType());
                    }
                }));
    }

    /** The markers now on the maps made in this test, as printed. */
    public static List<String> markers() {
        List<String> all = new ArrayList<>();
        // The result is in the order the maps were made.
        maps().forEach(all::addAll);
        return all;
    }

    private static List<List<String>> maps() {
        // Robolectric creates a new application for each test, so a changed application drops the
        // lists left by earlier tests.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            MAPS.clear();
        }
        return MAPS;
    }

    private interface Answer {
        Object answer(Object[] args);
    }

    /** An interface whose object-typed calls answer as given and whose other calls give zero or false. */
    private static <T> T stub(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object's methods are answered here so proxies can be compared, hashed and printed
            // without reaching the answer. equals is identity, hashCode is the identity hash, and
            // toString is the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // void.class counts as primitive, so void methods get null from none() and never reach
            // the answer. Only methods returning objects reach the answer.
            return method.getReturnType().isPrimitive() ? none(method.getReturnType()) : answer.answer(args);
        }));
    }

    private static Object none(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == int.class) {
            return 0;
        }
        return null;
    }
}
