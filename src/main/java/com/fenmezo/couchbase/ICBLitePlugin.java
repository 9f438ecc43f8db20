/*
 * Result callbacks a plugin implements; CBLitePlugin passes itself as one to CBLPlugin and
 * completes its Cordova callback from them.
 */
package com.fenmezo.couchbase;

public interface ICBLitePlugin {	
	public void handleSuccess();
	public void handleSuccess(String result);
	public void handleFailure();
	public void handleFailure(String result);
	public void handleSuccessCallback(String result);
	public void handleFailureCallback();
}
