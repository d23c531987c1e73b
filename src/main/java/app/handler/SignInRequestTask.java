/*
 * Sends a sign-in request through signIn.helper.postEntity and hands the reply, or an empty string
 * on any failure, to a LoginResponseTask on the UI thread. Mode 0 posts the username, password,
 * token and language, mode 1 posts fidToken, token and language, and other modes post an empty
 * multipart body. Each request mode maps to a response mode: 0 to 1, 1 to 2, and others to 0.
 */
package app.handler;

import com.lordedor.indojekuservice.SignIn;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.mime.HttpMultipartMode;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.entity.mime.content.StringBody;

public final class SignInRequestTask implements Runnable {

	public final int mode;
	public final SignIn signIn;


	public SignInRequestTask(SignIn login, int mode) {
		this.mode = mode;
		signIn = login;
	}

	@Override
	public final void run() {
		String response;
		switch (mode) {

			// Although listed first, default still matches only modes other than 0 and 1.
			default: {
				// Starting empty means LoginResponseTask always runs, even when building or
				// posting throws.
				response = "";
				try {
					MultipartEntityBuilder uploadBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
					HttpEntity entity = uploadBuilder.build();
					// The entity carries no form parts.
					response = signIn.helper.postEntity(entity, "?cmd=zfght547wye64iwod");
				} catch (Exception e) {
					// Request failed, an empty response is passed on
				}
				signIn.runOnUiThread(new LoginResponseTask(signIn, response, 0));
				break;
			}

			case 0: {
				response = "";
				try {
					MultipartEntityBuilder uploadBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
					uploadBuilder.addPart("username", new StringBody(signIn.username, ContentType.TEXT_PLAIN));
					uploadBuilder.addPart("password", new StringBody(signIn.password, ContentType.TEXT_PLAIN));
					// fcmToken is sent as the gcm field in both modes 0 and 1.
					uploadBuilder.addPart("gcm", new StringBody(signIn.fcmToken, ContentType.TEXT_PLAIN));
					uploadBuilder.addPart("lang", new StringBody(signIn.languageCode, ContentType.TEXT_PLAIN));
					HttpEntity entity = uploadBuilder.build();
					response = signIn.helper.postEntity(entity, "?cmd=ajdu7tyiufuwof");
				} catch (Exception e) {
					// Request failed, an empty response is passed on
				}
				// The reply is handled on the UI thread with response mode 1.
				signIn.runOnUiThread(new LoginResponseTask(signIn, response, 1));
				break;
			}

			case 1: {
				response = "";
				try {
					MultipartEntityBuilder uploadBuilder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
					// fidToken takes the place of the username and password in this request.
					uploadBuilder.addPart("fid_token", new StringBody(signIn.fidToken, ContentType.TEXT_PLAIN));
					uploadBuilder.addPart("gcm", new StringBody(signIn.fcmToken, ContentType.TEXT_PLAIN));
					uploadBuilder.addPart("lang", new StringBody(signIn.languageCode, ContentType.TEXT_PLAIN));
					HttpEntity entity = uploadBuilder.build();
					response = signIn.helper.postEntity(entity, "?cmd=envj6tiefuw8sf");
				} catch (Exception e) {
					// Request failed, an empty response is passed on
				}
				// Response mode 2 tells LoginResponseTask that this reply came from the token
				// request.
				signIn.runOnUiThread(new LoginResponseTask(signIn, response, 2));
				break;
			}

		}
	}
}
