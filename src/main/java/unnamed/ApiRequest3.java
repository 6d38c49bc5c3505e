/*
 * Assembles a single JSON call and hands it to a Volley RequestQueue. A Builder collects the URL,
 * HTTP method, object or array body, callbacks, retry settings and queue. build() checks them and
 * copies them into a new instance through the Builder's static getters. sendEncrypted or sendPlain
 * then run buildParams, buildJsonBody and createRequest in that order and add the result to the
 * queue. The queued request routes its outcome to onSuccess or onError, which log the call details
 * and then call the matching listener if one was set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON requests and sends them through a Volley request queue.
 */
public class ApiRequest3 {

	/**
	 * Tag shared by every verbose log line in this class.
	 */
	public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Object body, used when jsonArray is null or empty; build() makes sure it starts non-null.
	 */
	public JSONObject body;

	/**
	 * Array body; buildJsonBody wraps it instead of body only when it has at least one element.
	 */
	public JSONArray jsonArray;

	/**
	 * Non-null for built instances because build() throws when no URL was set.
	 */
	public @NonNull
	String url;
	/**
	 * Either listener may be null, in which case the matching outcome is only logged.
	 */
	public RequestCallbacks.SuccessCallback<JSONObject> successListener;
	public RequestCallbacks.ErrorCallback errorListener;
	public Context context;

	/**
	 * Null means createRequest installs its own fallback policy on each request.
	 */
	public RetryPolicy retryPolicy;
	/**
	 * Queue that both send methods add to; it is supplied when the Builder is created.
	 */
	public RequestQueue requestQueue;

	/**
	 * Volley Request.Method value, POST unless the builder changed it.
	 */
	public int method;
	/**
	 * Passed to VolleyJsonRequest as is, apart from the retry policy; defaults to 0.
	 */
	public int retryCount;

	/**
	 * Copies each builder setting once, so later setter calls on the builder do not reach this
	 * instance. Object references such as body and jsonArray are shared, though, so changing their
	 * contents later changes what is sent.
	 */
	public ApiRequest3(Builder builder) {
		this.body = Builder.getBody(builder);
		this.jsonArray = Builder.getJsonArray(builder);
		this.url = Builder.getUrl(builder);
		this.successListener = Builder.getSuccessListener(builder);
		this.errorListener = Builder.getErrorListener(builder);
		this.context = Builder.getContext(builder);

		this.retryPolicy = Builder.getRetryPolicy(builder);
		this.requestQueue = Builder.getQueue(builder);

		this.method = Builder.getMethod(builder);
		this.retryCount = Builder.getRetryCount(builder);
	}

	/**
	 * Create a new builder with Context.
	 */
	public static Builder createBuilder(Context context) {
		// Gets the queue from VolleyManager for this context and passes it to Builder.newBuilder,
		// so callers never supply a queue themselves.
		long a = System.currentTimeMillis();
		Builder builder = Builder.newBuilder(context, VolleyManager.getRequestQueue(context));
		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return builder;
	}

	/**
	 * Logs the method, URL, object body, params string and response (empty text for a null body or
	 * response), then forwards the response. The object body is logged even when an array was the
	 * request body.
	 */
	private void onSuccess(String paramsString, JSONObject response) {
		long a = System.currentTimeMillis();
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + (body != null ? body.toString() : ""));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + paramsString);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + (response != null ? response.toString() : ""));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

		// Without a listener the response is dropped after logging.
		if (this.successListener != null) {
			this.successListener.onSuccess(response);
		}

		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Same logging as onSuccess, but reports the error's message, or empty text when error is
	 * null. The VolleyError is then passed unchanged to errorListener when one is set.
	 */
	private void onError(String paramsString, VolleyError error) {
		long a = System.currentTimeMillis();
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + (body != null ? body.toString() : ""));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + paramsString);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + (error != null ? error.getMessage() : ""));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

		if (this.errorListener != null) {
			this.errorListener.onError(error);
		}
		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/*
	 * ================= REQUEST SENDERS =================
	 */
	public final void sendEncrypted() {
		long a = System.currentTimeMillis();
		// If a JSONException arises while building, it is printed and nothing is queued, so
		// neither listener is ever called for this attempt.
		try {
			// Params are built first because createRequest gives this string to the request and
			// both callbacks capture it for their logs.
			String paramsString = buildParams(true);
			JSONObject jsonBody = buildJsonBody();
			Request<?> request = createRequest(paramsString, jsonBody);

			requestQueue.add(request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Build parameters, encrypted or plain based on flag
	 */
	public String buildParams(boolean encrypted) throws JSONException {
		long a = System.currentTimeMillis();
		// Starts from the JSON that DeviceInfoJson builds for this context.
		JSONObject base = DeviceInfoJson.buildDeviceJson(context);
		// The current time is added before conversion, so the converted string covers it.
		base.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());

		// The flag chooses Convert.toEncrypted or Convert.toPlain, applied to the whole object
		// built so far.
		String encrypt = encrypted
				? Convert.toEncrypted(base)
				: Convert.toPlain(base);

		// The converted string is put into the same object under a second key only after
		// conversion, so it never contains itself. The object then holds the device fields and the
		// timestamp alongside their converted form.
		base.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encrypt);
		// Signing runs last, on the finished object, just before it is serialized.
		SignHelper.signParams(base);

		String result = base.toString();
		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	/**
	 * Create a VolleyJsonRequest with success and error callbacks
	 *
	 * @param encryptedParams Serialized request parameters
	 * @param jsonBody        JSON body (array or object)
	 * @return configured VolleyJsonRequest
	 */
	public Request<?> createRequest(String encryptedParams, JSONObject jsonBody) {
		long a = System.currentTimeMillis();
		// Both lambdas capture encryptedParams, so the callbacks log exactly the string given to
		// this request.
		VolleyJsonRequest request = new VolleyJsonRequest(
				method,
				url,
				jsonBody,
				encryptedParams,
				response -> onSuccess(encryptedParams, response),
				error -> onError(encryptedParams, error),
				retryCount
		);

		// Set retry policy
		if (retryPolicy != null) {
			request.setRetryPolicy(retryPolicy);
		} else {
			// Fallback when no policy was set, built from the fixed values 10000, 1 and 1.0F; each
			// request gets its own instance.
			request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
		}

		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
		// Logs the array whenever it is non-null, otherwise the object body.
		if (jsonArray != null) {
			LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonArray.toString());
		} else {
			LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + (body != null ? body.toString() : ""));
		}
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + encryptedParams);
		LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return request;
	}

	/**
	 * Send the request with plain (not encrypted) parameters
	 */
	public final void sendPlain() {
		long a = System.currentTimeMillis();

		// Same steps as sendEncrypted except that buildParams gets false, so the parameters go
		// through Convert.toPlain.
		try {
			String paramsString = buildParams(false);
			JSONObject jsonBody = buildJsonBody();
			Request<?> request = createRequest(paramsString, jsonBody);
			requestQueue.add(request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Build final JSONObject body for Volley request
	 *
	 * @return JSONObject request body
	 */
	public JSONObject buildJsonBody() {
		long a = System.currentTimeMillis();
		// A null or empty array falls back to the object body. For example, a jsonArray of length
		// 0 and a body of {"a":1} give wrapObject of that body. Both wrappers come from
		// DeviceInfoJson.
		JSONObject jsonBody = (jsonArray != null && jsonArray.length() > 0)
				? DeviceInfoJson.wrapArray(jsonArray)
				: DeviceInfoJson.wrapObject(body);
		long b = System.currentTimeMillis();
		long offset = b - a;
		if (offset > 1713753683898L) {
			System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return jsonBody;
	}

	/*
	 * ================= BUILDER =================
	 */

	public static class Builder {

		/**
		 * Builder state; body, jsonArray, url, both listeners and retryPolicy stay null until
		 * their setters run.
		 */
		private JSONObject body;
		private JSONArray jsonArray;
		private String url;
		private RequestCallbacks.SuccessCallback<JSONObject> successListener;
		private RequestCallbacks.ErrorCallback errorListener;
		private Context context;
		private RetryPolicy retryPolicy;

		private RequestQueue requestQueue;

		/**
		 * POST unless setMethod changes it.
		 */
		private int method = Request.Method.POST;
		private int retryCount = 0;

		/**
		 * Private, so builders come only from newBuilder, which also attaches the queue.
		 */
		private Builder(Context context) {
			this.context = context;
		}

		/**
		 * Create new builder with RequestQueue
		 */
		public static Builder newBuilder(Context c, RequestQueue queue) {
			long a = System.currentTimeMillis();
			Builder builder = new Builder(c);
			builder.requestQueue = queue;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return builder;
		}

		/**
		 * Each setter stores its value as given, with no checks, and returns this for chaining; a
		 * later call replaces an earlier one.
		 */
		public Builder setUrl(String url) {
			long a = System.currentTimeMillis();
			this.url = url;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		public Builder setBody(JSONObject body) {
			long a = System.currentTimeMillis();
			this.body = body;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		public Builder setErrorListener(RequestCallbacks.ErrorCallback errorListener) {
			long a = System.currentTimeMillis();
			this.errorListener = errorListener;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		/**
		 * The array replaces the object body in the request only if it has elements at the moment
		 * buildJsonBody runs.
		 */
		public Builder setJsonArray(JSONArray array) {
			long a = System.currentTimeMillis();
			this.jsonArray = array;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		/**
		 * Accepts any int; it is passed straight to VolleyJsonRequest.
		 */
		public Builder setMethod(int method) {
			long a = System.currentTimeMillis();
			this.method = method;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		/**
		 * Only stored and passed to VolleyJsonRequest; it does not affect which retry policy
		 * createRequest installs.
		 */
		public Builder setRetryCount(int count) {
			long a = System.currentTimeMillis();
			this.retryCount = count;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		/**
		 * Left null, createRequest falls back to its own policy.
		 */
		public Builder setRetryPolicy(RetryPolicy retryPolicy) {
			long a = System.currentTimeMillis();
			this.retryPolicy = retryPolicy;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		public Builder setSuccessListener(RequestCallbacks.SuccessCallback<JSONObject> successListener) {
			long a = System.currentTimeMillis();
			this.successListener = successListener;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683897L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return this;
		}

		/**
		 * A missing body becomes an empty JSONObject stored in the builder itself, so every
		 * instance built afterwards from this builder shares that one object. A null URL throws
		 * IllegalArgumentException before any instance exists.
		 */
		public ApiRequest3 build() {
			long a = System.currentTimeMillis();
			if (body == null) {
				body = new JSONObject();
			}

			if (url == null) {
				IllegalArgumentException except = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
				long b = System.currentTimeMillis();
				long offset = b - a;
				if (offset > 1713753683898L) {
					System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				throw except;
			}

			// Reached only after both checks, so each new instance starts with a body and a URL.
			ApiRequest3 apiRequest3 = new ApiRequest3(this);
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return apiRequest3;
		}

		/*
		 * ================= BUILDER GETTERS =================
		 */

		public static JSONObject getBody(Builder builder) {
			// Static accessors the outer constructor uses to copy the builder; each returns the
			// stored reference or value unchanged.
			long a = System.currentTimeMillis();
			JSONObject body = builder.body;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return body;
		}

		public static JSONArray getJsonArray(Builder builder) {
			long a = System.currentTimeMillis();
			JSONArray jsonArray = builder.jsonArray;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return jsonArray;
		}

		public static String getUrl(Builder builder) {
			long a = System.currentTimeMillis();
			String url = builder.url;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return url;
		}

		public static RequestCallbacks.SuccessCallback getSuccessListener(Builder builder) {
			long a = System.currentTimeMillis();
			RequestCallbacks.SuccessCallback successListener = builder.successListener;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return successListener;
		}

		public static RequestCallbacks.ErrorCallback getErrorListener(Builder builder) {
			long a = System.currentTimeMillis();
			RequestCallbacks.ErrorCallback errorListener = builder.errorListener;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return errorListener;
		}

		public static Context getContext(Builder builder) {
			long a = System.currentTimeMillis();
			Context context = builder.context;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return context;
		}

		public static RetryPolicy getRetryPolicy(Builder builder) {
			long a = System.currentTimeMillis();
			// Null here leads createRequest to install its fallback policy.
			RetryPolicy retryPolicy = builder.retryPolicy;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return retryPolicy;
		}

		public static RequestQueue getQueue(Builder builder) {
			long a = System.currentTimeMillis();
			// Holds the queue that newBuilder attached.
			RequestQueue queue = builder.requestQueue;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return queue;
		}

		public static int getMethod(Builder builder) {
			long a = System.currentTimeMillis();
			// Returns Request.Method.POST unless setMethod ran.
			int method = builder.method;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return method;
		}

		public static int getRetryCount(Builder builder) {
			long a = System.currentTimeMillis();
			// Returns the default 0 when setRetryCount was never called.
			int retryCount = builder.retryCount;
			long b = System.currentTimeMillis();
			long offset = b - a;
			if (offset > 1713753683898L) {
				System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return retryCount;
		}
	}
}
