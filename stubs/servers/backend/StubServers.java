/* Test helper for the stand-in servers: starts WeatherService on 127.0.0.1:80 and AdsBackend on
 * 127.0.0.1:443 once, and lets a test take the weather service down and up again. Their threads
 * are daemons, so a forgotten server does not keep the JVM alive. */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServers {
    public static final InetSocketAddress WEATHER_ADDRESS = new InetSocketAddress("127.0.0.1", 80);
    public static final InetSocketAddress ADS_ADDRESS = new InetSocketAddress("127.0.0.1", 443);

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "stub-server");
        thread.setDaemon(true);
        return thread;
    });

    private static HttpServer weather;
    private static HttpServer ads;

    private StubServers() {
    }

    /** Starts both servers unless they run already. */
    public static synchronized void start() {
        if (delegated("start")) {
            return;
        }
        startWeather();
        if (ads == null) {
            ads = startOrNull("ads backend", ADS_ADDRESS, true);
        }
    }

    /** Stops both servers (those this helper started). */
    public static synchronized void stop() {
        if (delegated("stop")) {
            return;
        }
        stopWeather();
        if (ads != null) {
            ads.stop(0);
            ads = null;
        }
    }

    /** Starts the weather service unless it runs already. */
    public static synchronized void startWeather() {
        if (delegated("startWeather")) {
            return;
        }
        if (weather == null) {
            weather = startOrNull("weather service", WEATHER_ADDRESS, false);
        }
    }

    /** Stops the weather service; calls to it then fail to connect. */
    public static synchronized void stopWeather() {
        if (delegated("stopWeather")) {
            return;
        }
        if (weather != null) {
            weather.stop(0);
            weather = null;
        }
    }

    /**
     * Under Robolectric each sandbox loads its own copy of this class. All copies hand their calls
     * to the copy of the system class loader, when it has one, so the servers have one owner in
     * the JVM and any copy can stop and start them.
     */
    private static boolean delegated(String method) {
        Class<?> owner;
        try {
            owner = Class.forName(StubServers.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return false;
        }
        if (owner == StubServers.class) {
            return false;
        }
        try {
            owner.getMethod(method).invoke(null);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /**
     * Starts a server, or returns null when its port is bound already (by an instance that
     * another class loader started), which counts as running.
     */
    private static HttpServer startOrNull(String name, InetSocketAddress address, boolean https) {
        HttpServer server;
        try {
            server = https ? AdsBackend.create(address) : WeatherService.create(address);
        } catch (BindException e) {
            System.err.println("StubServers: " + address + " is bound already, taking the " + name + " as running");
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the " + name + " on " + address, e);
        }
        server.setExecutor(EXECUTOR);
        // The server's dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(server::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }
}
