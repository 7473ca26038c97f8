// Replacement for the B4A Http library: HttpURLConnection requests on worker threads, results raised on the main thread.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	public boolean Execute(BA ba, HttpUriRequestWrapper request, int taskId) {
		return ExecuteCredentials(ba, request, taskId, null, null);
	}

	/** A 2xx status raises _responsesuccess; any other status, or an IOException (null, e.toString(), -1), raises _responseerror. */
	public boolean ExecuteCredentials(BA ba, HttpUriRequestWrapper request, int taskId, String user, String password) {
		String auth = user == null ? null : "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		new Thread(() -> {
			HttpResponeWrapper res = new HttpResponeWrapper();
			try {
				res.conn = (HttpURLConnection) new URL(request.url).openConnection();
				if (auth != null)
					res.conn.setRequestProperty("Authorization", auth);
				int status = res.conn.getResponseCode();
				if (status / 100 == 2) {
					res.in = res.conn.getInputStream();
					raise(ba, eventName + "_responsesuccess", res, taskId);
				} else {
					res.in = res.conn.getErrorStream();
					raise(ba, eventName + "_responseerror", res, res.conn.getResponseMessage(), status, taskId);
				}
			} catch (IOException e) {
				raise(ba, eventName + "_responseerror", null, e.toString(), -1, taskId);
			}
		}).start();
		// Always true in this stub; B4A's Http library returns false when a request with the same
		// task id is already running.
		return true;
	}

	private static void raise(BA ba, String event, Object... args) {
		BA.handler.post(() -> ba.raiseEvent2(null, true, event, false, args));
	}

	public static class HttpUriRequestWrapper {
		String url;

		public void InitializeGet(String url) {
			this.url = url;
		}
	}

	public static class HttpResponeWrapper {
		HttpURLConnection conn;
		InputStream in;

		/** Java takes B4A's "UTF8" as an alias of UTF-8. An error response without a body gives "". */
		public String GetString(String charset) throws IOException {
			return in == null ? "" : new String(in.readAllBytes(), charset);
		}

		public void Release() {
			conn.disconnect();
		}

		public long getContentLength() {
			return conn.getContentLengthLong();
		}

		/** A body shorter than its Content-Length fails. On failure the exception is set as the last exception before <eventName>_streamfinish(false, taskId). */
		public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean closeOutput, int taskId) {
			new Thread(() -> {
				boolean success = true;
				try {
					long length = conn.getContentLengthLong(), copied = in.transferTo(out);
					if (copied < length)
						throw new IOException("Premature end of body: " + copied + " of " + length + " bytes");
				} catch (IOException e) {
					ba.setLastException(e);
					success = false;
				}
				try {
					if (closeOutput)
						out.close();
				} catch (IOException e) {
					if (success)
						ba.setLastException(e);
					success = false;
				}
				conn.disconnect();
				raise(ba, eventName + "_streamfinish", success, taskId);
			}).start();
		}
	}
}
