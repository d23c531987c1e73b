/*
 * Talks to the app's backend over HTTP POST, fetches images and caches them in app-private files,
 * and serves as a model-loader factory and resource-drawable decoder. postEntity builds the URL
 * from baseUrl, sends the entity and reads the body as text through readResponse. Every failure
 * becomes the JSON from errorJson, so callers always get a string back. loadBitmap reads a cache
 * file first and goes to the network only on a miss, then writes what it decoded back to the
 * cache. The mode field only picks which inner loader createModelLoader wraps.
 */
package app.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import c6.f_2;

import com.lordedor.indojekuservice.R;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.common.util.concurrent.k0_2;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;

import loader.g_2;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelRegistry;

import fa.e_2;

import j1.h_2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteDataLoader implements ModelLoaderFactory, g_2, h_2, s3.g_2 {
    /**
     * This is the application context when built through the one-argument constructor. The
     * two-argument constructor keeps whatever context it is given.
     */
    public final Context context;
	public final int mode;

    public RemoteDataLoader(Context context, int mode) {
		this.mode = mode;
        this.context = context;
    }

    /**
     * Uses mode 3, which createModelLoader treats like mode 0 because both take its default
     * branch.
     */
    public RemoteDataLoader(Context context) {
		this.mode = 3;
        this.context = context.getApplicationContext();
    }

    @Override
    public Class a() {
        return Drawable.class;
    }

    @Override
    public void d(Object obj) {
    }

    /**
     * The JVM property backend.url points the backend and the error log at another host, such as
     * the stand-in server on this machine; without it they go to the hosts the app was built for.
     */
    public static String serverUrl(String host, String path) {
        // The system property is read on every call, so a value set at runtime affects the next
        // request. Without it, serverUrl(host, path) is simply host followed by path.
        return System.getProperty("backend.url", host).concat(path);
    }

    public static String baseUrl() {
        return serverUrl("https://api.rideservice.example", "/bkldrt4hdhjsnunineand/androidservice95.php");
    }

    /**
     * Callers pass only the query part. It is appended after the fixed base path, so it must carry
     * whatever separator it needs.
     */
    public String postEntity(HttpEntity entity, String query) {
        String errorJson;
		String url = baseUrl().concat(query);

		// Each attempt builds and closes its own client, so no connection is kept between calls.
		try (CloseableHttpClient httpclient = HttpClientBuilder.create().build()) {
			BasicHttpContext localContext = new BasicHttpContext();
			HttpPost httppost = new HttpPost(url);
			httppost.setHeader("Cache-Control", "no-cache");
			httppost.setHeader("Cache-Control", "no-store");
			httppost.setEntity(entity);

			// readResponse already maps a broken body to errorJson, so a read failure never
			// reaches the catch blocks here.
			String response = readResponse(httpclient.execute(httppost, localContext));

			String lowerCaseUrl = url.toLowerCase();

			// The body is returned only when the URL contains this substring. Otherwise the error
			// JSON replaces it, even though the request was sent.
			if (lowerCaseUrl.contains("drt4hdh")) {
				return response;
			} else {
				errorJson = errorJson();
			}
		} catch (SSLException sslError) {
			// Retry the same request once, over TLS again, when the TLS connection fails
			String urlFallback = baseUrl().concat(query);

			try (CloseableHttpClient httpclient = HttpClientBuilder.create().build()) {
				BasicHttpContext localContext = new BasicHttpContext();
				HttpPost httppost = new HttpPost(urlFallback);
				httppost.setHeader("Cache-Control", "no-cache");
				httppost.setHeader("Cache-Control", "no-store");
				httppost.setEntity(entity);

				String response = readResponse(httpclient.execute(httppost, localContext));

				String lowerCaseUrl = urlFallback.toLowerCase();

				if (lowerCaseUrl.contains("t4hdhjs")) {
					return response;
				} else {
					errorJson = errorJson();
				}
			} catch (Exception e) {
				errorJson = errorJson();
			}
		} catch (Exception e) {
			// Any failure other than a TLS one, such as a refused connection or a timeout, skips
			// the retry and yields the error JSON.
			errorJson = errorJson();
		}

		return errorJson;
    }

    /**
     * Sends and forgets: the reply is read to the end and dropped, and every failure is swallowed,
     * so reporting an error can never raise a new one.
     */
    public void sendErrorLog(HttpEntity entity) {
        try (CloseableHttpClient httpclient = HttpClientBuilder.create().build()) {
            BasicHttpContext localContext = new BasicHttpContext();
            // Same override rule as baseUrl: backend.url replaces only the host in front of the
            // error-log path.
            HttpPost httppost = new HttpPost(serverUrl("https://www.errorlog.example", "/zerror/saveerror.php"));
            httppost.setHeader("Cache-Control", "no-cache");
            httppost.setHeader("Cache-Control", "no-store");
            httppost.setEntity(entity);
            readResponse(httpclient.execute(httppost, localContext));
        } catch (Exception e) {
        }
    }

    public String readResponse(HttpResponse httpResponse) {
        // A response with no entity makes getEntity return null. The resulting exception lands in
        // the catch and becomes the error JSON.
        try (InputStream inputStream = httpResponse.getEntity().getContent()) {
            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuffer = new StringBuilder("");
            // Lines are joined with no separator, so a body of "a", newline, "b" comes back as
            // "ab".
            while (true) {
                String line = rd.readLine();
                if (line == null) {
                    return stringBuffer.toString();
                }
                stringBuffer.append(line);
            }
        } catch (Exception e) {
            return errorJson();
        }
    }

    /**
     * Builds the fixed failure reply, which callers parse like a server answer: res_code "0" and
     * the localized no-connection text in res_message. Returns an empty string only if
     * JSONObject.put fails.
     */
    public String errorJson() {
        JSONObject respdata = new JSONObject();
        try {
            respdata.put("res_code", "0");
            String message = this.context.getResources().getString(R.string.ErrConnectionUnavailable);
            respdata.put("res_message", message);
            return respdata.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * what selects the cache file and the URL form. For 0 and 4, url is a path under baseUrl; any
     * other value uses url as a full address. Cache files are FotoDriver.oj for 0 and for unlisted
     * values, QRCode.oj for 1, and for 4 a name made by k0_2.j from "IBK", id and ".oj".
     */
    public Bitmap loadBitmap(int what, String id, String url) throws MalformedURLException {
        URL newurl;
        Bitmap loadedBitmap = null;
        String cacheName = "FotoDriver.oj";
        switch (what) {
            case 0:
                cacheName = "FotoDriver.oj";
                break;
            case 1:
                cacheName = "QRCode.oj";
                break;
            case 4:
                cacheName = k0_2.j("IBK", id, ".oj");
                break;
        }
        File f = new File(this.context.getFilesDir(), cacheName);

        try {
            // A cache hit skips the network entirely, so this method never refreshes a cached
            // image. Only deleting the file makes it fetch again.
            if (f.exists()) {
                try (InputStream cached = this.context.openFileInput(cacheName)) {
                    loadedBitmap = BitmapFactory.decodeStream(cached);
                }
            }
        } catch (Exception e) {
        }

        if (loadedBitmap == null) {
            if (what == 0 || what == 4) {
                // new URL is outside the try, so a malformed address reaches the caller as
                // MalformedURLException rather than a null result.
                newurl = new URL(baseUrl().concat(url));
            } else {
                newurl = new URL(url);
            }

            try {
                URLConnection conn = newurl.openConnection();
                conn.setDefaultUseCaches(true);
                conn.setUseCaches(true);
                conn.setConnectTimeout(15000);

                // If getContent yields anything other than an InputStream, the cast fails and the
                // generic catch returns null.
                InputStream content = (InputStream) conn.getContent();

                try {
                    loadedBitmap = BitmapFactory.decodeStream(content);
                } catch (OutOfMemoryError error) {
                    // The first decode used up part of the stream: read the image again
                    content.close();
                    conn = newurl.openConnection();
                    conn.setConnectTimeout(15000);
                    content = (InputStream) conn.getContent();
                    BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                    // A sample size of 2 halves both sides, so a 4000x3000 image decodes as
                    // 2000x1500 and needs a quarter of the memory.
                    sampleOptions.inSampleSize = 2;
                    loadedBitmap = BitmapFactory.decodeStream(content, null, sampleOptions);
                } finally {
                    content.close();
                }

                if (loadedBitmap != null) {
                    // The old file is removed, then replaced by the decoded image re-encoded as
                    // JPEG at quality 90, whatever format was downloaded. A null decode leaves the
                    // cache untouched.
                    if (f.exists()) {
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    byte[] byteArray = stream.toByteArray();

                    try (FileOutputStream fos = this.context.openFileOutput(cacheName, Context.MODE_PRIVATE)) {
                        fos.write(byteArray);
                    }
                }
            } catch (SSLException ex) {
                // TLS failed: try the cache file, then the same image once more over TLS
                cacheName = "FotoDriver.oj";

                if (what != 0) {
                    if (what == 1) {
                        cacheName = "QRCode.oj";
                    } else if (what == 4) {
                        cacheName = k0_2.j("IBK", id, ".oj");
                    }
                }

                File sf = new File(this.context.getFilesDir(), cacheName);

                // Cleared first so that only an image from this fallback can be returned.
                loadedBitmap = null;
                try {
                    if (sf.exists()) {
                        try (InputStream cached = this.context.openFileInput(cacheName)) {
                            loadedBitmap = BitmapFactory.decodeStream(cached);
                        }
                    }
                } catch (Exception e) {
                }

                if (loadedBitmap == null) {
                    if (what == 0 || what == 4) {
                        newurl = new URL(baseUrl() + url);
                    } else {
                        newurl = new URL(url);
                    }

                    try {
                        URLConnection conn = newurl.openConnection();
                        conn.setDefaultUseCaches(true);
                        conn.setUseCaches(true);
                        conn.setConnectTimeout(15000);

                        InputStream content = (InputStream) conn.getContent();

                        try {
                            loadedBitmap = BitmapFactory.decodeStream(content);
                        } catch (OutOfMemoryError error) {
                            // The first decode used up part of the stream: read the image again
                            content.close();
                            conn = newurl.openConnection();
                            conn.setConnectTimeout(15000);
                            content = (InputStream) conn.getContent();
                            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                            sampleOptions.inSampleSize = 2;
                            loadedBitmap = BitmapFactory.decodeStream(content, null, sampleOptions);
                        } finally {
                            content.close();
                        }

                        if (loadedBitmap != null) {
                            if (sf.exists()) {
                                try {
                                    sf.delete();
                                } catch (Exception e) {
                                }
                            }

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            byte[] byteArray = stream.toByteArray();

                            try (FileOutputStream fos = this.context.openFileOutput(cacheName, Context.MODE_PRIVATE)) {
                                fos.write(byteArray);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }

        // Null here means there was no cache hit and no image from the network, including a
        // swallowed failure of the retry or any non-TLS error.
        return loadedBitmap;
    }

    /**
     * flags is passed straight to PackageManager, and an unknown package throws
     * NameNotFoundException to the caller.
     */
    public ApplicationInfo getAppInfo(int flags, String pkg) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(pkg, flags);
    }

    public PackageInfo getPackageInfo(int flags, String pkg) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(pkg, flags);
    }

    /**
     * Decodes resourceId with the given theme through DrawableDecoderCompat, using this loader's
     * context.
     */
    @Override
    public Object c(int resourceId, Resources.Theme theme, Resources resources) {
		return DrawableDecoderCompat.getDrawable(this.context, resourceId, theme);
    }

    /**
     * Decides whether the app calling in through Binder is an instant app. When the caller has
     * this process's uid, it asks InstantApps about this context. From Android O on, it maps
     * another caller's uid to a package name and asks PackageManager. Before O, or when the uid
     * has no name, it answers false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(this.context);
        } else if (PlatformVersion.isAtLeastO()) {
            String callerPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callerPackage != null) {
                return this.context.getPackageManager().isInstantApp(callerPackage);
            }
        }
        return false;
    }

    @Override
    public void b(f_2 callback) {
        // Zero core threads and at most one worker, which ends after 15 idle seconds because core
        // timeout is allowed. No thread lingers once the job finishes, and extra tasks wait in
        // order in the unbounded deque.
        ThreadPoolExecutor newSingleThreadExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new j1.a_2("EmojiCompatInitializer"));
        newSingleThreadExecutor.allowCoreThreadTimeOut(true);
        // e_2 receives this loader, the callback and the executor itself.
        newSingleThreadExecutor.execute(new e_2(this, callback, newSingleThreadExecutor, 1));
    }

    @Override
    public Object get() {
        // Looks up the connectivity service on every call instead of keeping it.
        return this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
	public ModelLoader createModelLoader(ModelRegistry registry) {
		// Mode 1 makes this loader the inner source of d3.b_2. Every other mode, including 0 from
		// the holder and 3 from the one-argument constructor, asks the registry for an
		// Integer-to-InputStream loader instead.
		switch (this.mode) {
			default:
				return new d3.b_2(this.context, registry.build(Integer.class, InputStream.class));
			case 1:
				return new d3.b_2(this.context, this);
		}
	}
}
