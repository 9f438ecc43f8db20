/*
 * Sends blocking HTTPS GET and POST requests over one specific Android Network and returns the
 * response body as a single string. One shared instance is created lazily, and its constructor
 * builds the socket factory from the application context captured in getInstance. setNetwork must
 * be called before any request, because both methods open their connection through that Network.
 * Failures return an empty string instead of throwing.
 */
package com.fenmezo.mcvideo.wgv300;

import android.content.Context;
import android.net.Network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import obfuscated.AppInitManager;
import obfuscated.PocLogger;
import obfuscated.SslSocketFactoryProvider;

public class wgv300RestClient {
	private static String TAG = "wgv300RestClient";
    /**
     * Captured in getInstance before the constructor runs, because the constructor passes it to
     * SslSocketFactoryProvider.
     */
    private static Context mContext;
	private static wgv300RestClient instance = null;
	private Network network;
	private static SslSocketFactoryProvider sslTrustManager;
	
	public static wgv300RestClient getInstance() {
		if (instance == null) {
			mContext = AppInitManager.appContext;
			instance = new wgv300RestClient();
		}
		return instance;
	}

	private wgv300RestClient() {
		
		// The provider is static, so it is built once no matter how many times this constructor
		// runs.
		if(sslTrustManager == null)
		{
			sslTrustManager = new SslSocketFactoryProvider(mContext);
		}
		

	}
	
	// Send Http Get Message and return the response body
	public String sendGetMessage(String message) 
	{
		String theResponse = "";
		try {
			
			URL url = new URL(message);
			// Requires setNetwork to have been called. Otherwise openConnection throws
			// NullPointerException, which the IOException handler below does not catch.
			HttpsURLConnection urlConnection = (HttpsURLConnection) network.openConnection(url);
			urlConnection.setSSLSocketFactory(sslTrustManager.createSocketFactory());
			// The verifier returns true for every hostname and logs each call.
			urlConnection.setHostnameVerifier(new HostnameVerifier()
			{
			@Override
			public boolean verify(String hostname, SSLSession session)
				{
				PocLogger.logVerboseFormat(TAG, "ignoring host verrify");
				return true;
				}
			});
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(false);
			urlConnection.setRequestMethod("GET");
			urlConnection.connect();

			if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				
				BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

				String line;
				// readLine drops line breaks, so a multi-line body comes back as one joined
				// string.
				while ((line=br.readLine()) != null) {
				
				theResponse = theResponse + line; 
				}		
			}
			else
			{	
				System.out.println(urlConnection.getResponseCode()); 
				InputStream errorStream = urlConnection.getErrorStream();
				// For a non-200 status, the error body is returned instead. A missing error stream
				// is replaced with an empty one, so the result is "". Callers cannot tell an error
				// body from a success body.
				BufferedReader br = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
				String line;
				while ((line=br.readLine()) != null) {
					
				theResponse = theResponse + line; 
				}
			}
		} catch (IOException e) {
			PocLogger.logVerboseFormat(TAG, "trace" + e.toString());
		    e.printStackTrace();
		}
		
		// This is "" when the request failed with an I/O error or the body was empty.
		return theResponse;
	}
	
	/**
	 * Sends a POST with no request body. A non-200 status only prints the code and returns "". Any
	 * IOException is dropped and also returns "".
	 */
	public String sendPostMessage(String message)
	{
		String theResponse = "";
		try {
			
			URL url = new URL(message);
			HttpsURLConnection urlConnection = (HttpsURLConnection) network.openConnection(url);
			urlConnection.setSSLSocketFactory(sslTrustManager.createSocketFactory());
			urlConnection.setHostnameVerifier(new HostnameVerifier()
			{
			@Override
			public boolean verify(String hostname, SSLSession session) {
			return true;
			}
			});
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(false);
			urlConnection.setRequestMethod("POST");
			urlConnection.connect();
					
			if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				
				BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

				String line;
				while ((line=br.readLine()) != null) {
				
				theResponse = theResponse + line; 
				}		
			}
			else
			{	
				System.out.println(urlConnection.getResponseCode()); 
			}
		} catch (IOException e) {
		}
		
		return theResponse;		
	}
	
	public void setNetwork(Network wifiNetwork)
	{
		network = wifiNetwork;
	}
	
}
