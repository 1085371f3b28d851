package advice.scarfaceblackeyelog.wobblylife;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app the way a user does under Robolectric: the config server's stand-in (the JDK's
 * HTTP server over stubs/, on the port that R.string.url names), the launcher, and the screens
 * that each step starts.
 */
class App {

    static HttpServer serve() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs" + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Starts the launcher and runs the main thread until the config request has answered. */
    static Splash launch() throws InterruptedException {
        ParsingJson.list.clear();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        for (int i = 0; i < 400 && shadowOf(splash).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return splash;
    }

    /** Creates the screen that `from` started last, from the intent it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T click(Activity screen, String label) throws ClassNotFoundException {
        for (TextView view : textViews(screen.findViewById(android.R.id.content))) {
            if (view.getText().toString().equals(label)) {
                view.performClick();
            }
        }
        return next(screen);
    }

    static String texts(View view) {
        return textViews(view).stream().map(text -> text.getText().toString()).collect(Collectors.joining(" | "));
    }

    private static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
