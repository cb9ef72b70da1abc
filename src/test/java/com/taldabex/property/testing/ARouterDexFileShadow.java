package com.taldabex.property.testing;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route tables (package com.alibaba.android.arouter.routes) by listing
 * the classes of the APK's dex files with {@link DexFile}. Under Robolectric the "APK" is the aapt
 * resource file and holds no dex, so the list is empty and no route is found. This shadow answers
 * the listing from the test class path instead. Registered for all tests in robolectric.properties.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ARouterDexFileShadow {
    private static final String DIR = "com/alibaba/android/arouter/routes/";
    private static String[] cached;

    @Implementation
    protected static synchronized String[] getClassNameList(Object cookie) {
        if (cached == null) {
            cached = listRouteClasses();
        }
        return cached.clone();
    }

    private static String[] listRouteClasses() {
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = ARouterDexFileShadow.class.getClassLoader().getResources(DIR);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles((d, n) -> n.endsWith(".class"));
                    for (File f : files == null ? new File[0] : files) {
                        names.add(toClassName(DIR + f.getName()));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(DIR) && n.endsWith(".class") && n.indexOf('/', DIR.length()) < 0) {
                            names.add(toClassName(n));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names.toArray(new String[0]);
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
