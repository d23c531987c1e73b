/*
 * Drives RemoteDataLoader's multipart POST and bitmap download against the test backend, against a
 * port with nothing listening, and against a host that speaks only plain HTTP. The backend address
 * comes from the backend.url system property, which the last two tests set and tearDown clears.
 * Failures are expected to come back as a JSON reply carrying the connection-unavailable message
 * instead of an exception.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lordedor.indojekuservice.R;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RemoteDataLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("backend.url");
    }

    /**
     * Posts the login form as a browser-compatible multipart body with text parts for the
     * credentials, a push token and language 1, and parses the reply as JSON.
     */
    private JSONObject login(String username, String password) throws Exception {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.addPart("username", new StringBody(username, ContentType.TEXT_PLAIN));
        builder.addPart("password", new StringBody(password, ContentType.TEXT_PLAIN));
        builder.addPart("gcm", new StringBody("push-token", ContentType.TEXT_PLAIN));
        builder.addPart("lang", new StringBody("1", ContentType.TEXT_PLAIN));
        HttpEntity entity = builder.build();
        return new JSONObject(new RemoteDataLoader(context, 5).postEntity(entity, "?cmd=ajdu7tyiufuwof"));
    }

    @Test
    public void logsInAtTheServer() throws Exception {
        server = AppDriver.startServer();

        JSONObject reply = login("budi.santoso@mail.example", "rahasia123");
        assertEquals("1", reply.getString("res_code"));
        assertEquals("1001", reply.getString("id_driver"));
        // A successful login answers res_code "1", the driver id and a non-empty token.
        assertFalse(reply.getString("token").isEmpty());

        // A wrong password still gets a reply, with res_code "0".
        assertEquals("0", login("budi.santoso@mail.example", "salah").getString("res_code"));
    }

    @Test
    public void answersConnectionUnavailableWhenTheServerCannotBeReached() throws Exception {
        int port;
        // Opening a socket on port 0 picks a free port, and closing it right away leaves nothing
        // listening there, so connecting is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + port);

        JSONObject reply = login("budi.santoso@mail.example", "rahasia123");
        // The refused connection comes back as a JSON reply with res_code "0" instead of an
        // exception.
        assertEquals("0", reply.getString("res_code"));
        assertEquals(context.getString(R.string.ErrConnectionUnavailable), reply.getString("res_message"));
    }

    @Test
    public void sendsNothingOverPlainHttpWhenTheTlsHandshakeFails() throws Exception {
        // A host that answers every connection in plain HTTP at once, so a TLS handshake with it fails
        byte[] photo = Files.readAllBytes(Paths.get("stubs/server/photo.png"));
        try (ServerSocket plainHost = new ServerSocket(0)) {
            // Answers each client with a complete PNG response, then reads until the client closes
            // or two seconds pass before accepting the next one.
            new Thread(() -> {
                while (true) {
                    try (Socket client = plainHost.accept()) {
                        client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: image/x-png\r\nContent-Length: "
                                + photo.length + "\r\nConnection: close\r\n\r\n").getBytes());
                        client.getOutputStream().write(photo);
                        client.setSoTimeout(2000);
                        while (client.getInputStream().read(new byte[4096]) > 0) { }
                    } catch (IOException e) {
                        // When try-with-resources closes the listening socket, accept fails and
                        // the thread ends; any other I/O error just moves on to the next client.
                        if (plainHost.isClosed()) return;
                    }
                }
            }).start();
            // The https scheme makes the loader attempt a TLS handshake with the plain host.
            System.setProperty("backend.url", "https://127.0.0.1:" + plainHost.getLocalPort());

            // The host would serve a valid image over plain HTTP, so a null bitmap shows the
            // loader did not fall back to it.
            assertNull(new RemoteDataLoader(context).loadBitmap(0, "0", "?cmd=ghfye5674keirf"));
            JSONObject reply = login("budi.santoso@mail.example", "rahasia123");
            // A login against the same host also ends with the connection-unavailable message.
            assertEquals(context.getString(R.string.ErrConnectionUnavailable), reply.getString("res_message"));
        }
    }
}
