// Stand-in for the Google+ client (a sign-in service): it connects as the device's first Google account.
package com.google.android.gms.plus;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;

public class PlusClient {

	private Context context;
	private ConnectionCallbacks callbacks;
	private OnConnectionFailedListener listener;
	private String accountName;

	/**
	 * Calls back synchronously before returning, whereas the library's connect is asynchronous.
	 */
	public void connect() {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		if (accounts.length == 0) {
			listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
			return;
		}
		accountName = accounts[0].name;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		accountName = null;
	}

	public String getAccountName() {
		return accountName;
	}

	/**
	 * Always null here, even when connected, unlike the library's current profile.
	 */
	public Object getCurrentPerson() {
		return null;
	}

	public static class Builder {

		private final PlusClient client = new PlusClient();

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
			client.context = context;
			client.callbacks = callbacks;
			client.listener = listener;
		}

		public Builder clearScopes() {
			return this;
		}

		public PlusClient build() {
			return client;
		}
	}
}
