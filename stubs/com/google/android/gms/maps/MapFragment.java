/*
 * Stand-in for play-services-maps' MapFragment, the map host of activity_discovery_maps and
 * activity_page_maps. The real one draws its map through the Google Play services app, which is not
 * here, and never calls back. This one shows a plain panel and hands the map-ready callback a
 * GoogleMap over a recording delegate, so the app's map code (Maps, DiscoveryActivity,
 * scheda.page.Map) runs: what it does to the map is kept in `map`. As the real one does when it is
 * created, it sets up the camera and marker icon factories, with recording delegates.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzh;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the MapFragment of play-services-maps, whose onCreateView gives a view that draws the
 * map, this one gives an empty coloured View. Every GoogleMap, UiSettings or Marker call it does
 * not record goes to none, which answers false, 0, 0f or null, where the real map acts on it:
 * getCameraPosition here gives null, and UiSettings setters change nothing.
 */
public class MapFragment extends Fragment {
    public final Recording map = new Recording();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, new Calls() {
            @Override
            public Object on(Method m, Object[] a) {
                return ObjectWrapper.wrap(call(m, a));
            }
        }));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, new Calls() {
            @Override
            public Object on(Method m, Object[] a) {
                return ObjectWrapper.wrap(call(m, a));
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View panel = new View(getActivity());
        panel.setBackgroundColor(0xffe8e4d8);
        return panel;
    }

    /**
     * Unlike the real getMapAsync, this one does not check that it is called on the main thread.
     * Either way it posts the callback to the main looper, and the callback always gets the same
     * recording map.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map.googleMap);
            }
        });
    }

    /** What the app did to the map; each camera move is its factory call, e.g. [newLatLng, lat/lng]. */
    public static class Recording {
        public final List<MarkerOptions> markers = new ArrayList<>();
        public final List<List<Object>> camera = new ArrayList<>();
        public boolean myLocationEnabled;
        public MarkerOptions infoWindowShown;
        private zzab infoWindowClick;
        private zzh infoWindowAdapter;
        final GoogleMap googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, new Calls() {
            @Override
            public Object on(Method m, Object[] a) {
                return onMap(m, a);
            }
        }));

        /** A tap on the info window of marker i. */
        public void tapInfoWindow(int i) throws Exception {
            infoWindowClick.zze(marker(markers.get(i)));
        }

        /** The info window contents the app gives for marker i. */
        public View infoContents(int i) throws Exception {
            return ObjectWrapper.unwrap(infoWindowAdapter.zzi(marker(markers.get(i))));
        }

        private Object onMap(Method m, Object[] a) {
            switch (m.getName()) {
                case "addMarker":
                    markers.add((MarkerOptions) a[0]);
                    return marker((MarkerOptions) a[0]);
                case "clear":
                    markers.clear();
                    return null;
                case "moveCamera":
                case "animateCamera":
                    camera.add(ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    return null;
                case "setMyLocationEnabled":
                    myLocationEnabled = (Boolean) a[0];
                    return null;
                case "isMyLocationEnabled":
                    return myLocationEnabled;
                case "setOnInfoWindowClickListener":
                    infoWindowClick = (zzab) a[0];
                    return null;
                case "setInfoWindowAdapter":
                    infoWindowAdapter = (zzh) a[0];
                    return null;
                case "getUiSettings":
                    return proxy(IUiSettingsDelegate.class, new Calls() {
                        @Override
                        public Object on(Method um, Object[] ua) {
                            return none(um);
                        }
                    });
                default:
                    return none(m);
            }
        }

        private zzt marker(MarkerOptions options) {
            return proxy(zzt.class, new Calls() {
                @Override
                public Object on(Method m, Object[] a) {
                    switch (m.getName()) {
                        case "getTitle":
                            return options.getTitle();
                        case "getSnippet":
                            return options.getSnippet();
                        case "getPosition":
                            return options.getPosition();
                        case "showInfoWindow":
                            infoWindowShown = options;
                            return null;
                        default:
                            return none(m);
                    }
                }
            });
        }
    }

    private interface Calls {
        Object on(Method m, Object[] a) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Calls calls) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                if (m.getDeclaringClass() == Object.class) {
                    return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
                }
                return calls.on(m, a == null ? new Object[0] : a);
            }
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    private static List<Object> call(Method m, Object[] a) {
        List<Object> call = new ArrayList<>(Arrays.asList(a));
        call.add(0, m.getName());
        return call;
    }

    private static Object none(Method m) {
        Class<?> t = m.getReturnType();
        if (t == boolean.class) {
            return false;
        }
        if (t == int.class) {
            return 0;
        }
        return t == float.class ? (Object) 0f : null;
    }
}
