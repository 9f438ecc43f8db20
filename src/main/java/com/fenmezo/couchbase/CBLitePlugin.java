/*
 * Bridges Cordova calls to CBLPlugin: execute stores the request's CallbackContext and hands the
 * action, arguments and this object to CBLPlugin.getInstance().execute. The handle* methods of
 * ICBLitePlugin then complete that stored callback. The constructor publishes each new object
 * through a static field read by getInstance. Because callback is overwritten on every execute, a
 * result reported later answers the most recent request.
 */
package com.fenmezo.couchbase;

import android.os.Handler;

import java.io.File;
import java.security.SecureRandom;

import obfuscated.PocLogger;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class CBLitePlugin extends CordovaPlugin implements ICBLitePlugin {
	private static final String TAG = "CBLitePlugin";
	private int DEFAULT_LISTEN_PORT = 0;
	private boolean initFailed = false;
	private File cbllocalservercertfile = null;
	public CallbackContext callback = null;

	public boolean isRandomUserPass = false;
	public final static String alphaNumeric = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	private static boolean isCBLServerStarted = false;
	public static SecureRandom rnd = new SecureRandom();
	private boolean isServerJustStarted = false;
	private static CBLitePlugin cbLitePluginInstance;
	public final Handler handler = new Handler();

	public CBLitePlugin() {
		PocLogger.log(TAG, "constructor called");
		// The last constructed plugin wins; getInstance returns null until a constructor has run.
		cbLitePluginInstance = this;
	}

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callback) {
		PocLogger.log(TAG, "execute(). Action:" + action);
		// The handle* methods read this field, so calling them before any execute dereferences
		// null.
		this.callback = callback;

		return CBLPlugin.getInstance().execute(action, args, this);

	}

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		PocLogger.log(TAG, "initialize() called hashCode() "
				+ this.getClass().hashCode());
		super.initialize(cordova, webView);
		CBLPlugin.getInstance().initialize();
	}

	public void resetCBLLocalServer() {
		try {

			// Any exception is logged and swallowed, so callers never see a reset failure.
			CBLPlugin.getInstance().resetCBLLocalServer();

		} catch (Exception e) {

			PocLogger.log(TAG, "resetCBLListener Exception: "
					+ e.getMessage());
		}
	}

	public static CBLitePlugin getInstance() {
		return cbLitePluginInstance;
	}

	@Override
	public void handleFailure() {

	}

	@Override
	public void handleFailure(String result) {
		// A failure with a message maps to error(result), a plain success to success(), and
		// handleSuccessCallback to success(result).
		this.callback.error(result);
	}

	@Override
	public void handleFailureCallback() {

	}

	@Override
	public void handleSuccess() {
		this.callback.success();
	}

	@Override
	public void handleSuccess(String result) {

	}

	@Override
	public void handleSuccessCallback(String result) {
		this.callback.success(result);
	}

	@Override
	public void onPause(boolean multitasking) {
		PocLogger.log(TAG, "CBLite.onPause() called");

	}

	@Override
	public void onResume(boolean multitasking) {
		PocLogger.log(TAG, "CBLite.onResume() called");

	}

}
