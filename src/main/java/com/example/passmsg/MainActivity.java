/*
 * Sets up a Google+ +1 button inside a Unity game activity and gives Unity code static hooks to
 * call. On create it builds a PlusClient, stores a device account name that matches an e-mail
 * pattern, and starts a two-second timer. When the timer finishes, it builds the button on
 * UnityPlayer.currentActivity, wraps it in a hidden RelativeLayout and adds that layout as extra
 * content. The static showLayout and hideLayout toggle that layout on the UI thread, and getMailID
 * sends the stored address to Unity. The PlusClient connects in onStart and disconnects in onStop.
 */
package com.example.passmsg;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.prime31.UnityPlayerProxyActivity;
import com.unity3d.player.UnityPlayer;

import java.util.regex.Pattern;

public class MainActivity extends UnityPlayerProxyActivity  implements
GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener {

	/**
	 * Request code passed to PlusOneButton.initialize, so the +1 flow's result comes back to the
	 * activity with this code.
	 */
	public static final int PLUS_ONE_REQUEST_CODE = 0;

	PlusClient mPlusClient;
	RelativeLayout.LayoutParams plusButtonParams;
	/**
	 * The static activity, layout and plusOneButton are set only in the timer's onFinish, and the
	 * static show and hide methods read them.
	 */
	private static Activity activity;
	Intent intent;
	/**
	 * Stays null until an account name matches, and getMailID then sends null.
	 */
	private static String possibleEmail;
	public String URL = "https://play.google.com/store/apps/details?id=com.example.app";
	static Context context;
	public static RelativeLayout layout;
	public static PlusOneButton plusOneButton;
	String classname;

	public MainActivity() {
		System.out.println("unityy MainActivity constructor..");

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.context = this.getApplicationContext();
		// This activity serves as context and as both callbacks; clearScopes builds the client
		// without the default scopes.
		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes()
				.build();
		plusButtonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The button keeps its own size and is centred vertically within the layout.
		plusButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// Remember the last device account whose name looks like an e-mail address
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(getApplicationContext())
				.getAccounts();
		for (Account account : accounts) {
			// If no account matches, possibleEmail keeps its old value, which is null on a first
			// run.
			if (emailPattern.matcher(account.name).matches()) {

				possibleEmail = account.name;
			}
		}
		viewAdding();
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("unityy Onstart");
		mPlusClient.connect();
	}

	public void listener(Object ojb) {
	}

	public void viewAdding() {
		// Wait two seconds for the Unity activity before adding the +1 button layout
		new CountDownTimer(2000, 1000) {

			public void onTick(long millisUntilFinished) {

				System.out
						.println("unityy counting.." + millisUntilFinished / 1000);
			}

			public void onFinish() {

				System.out.println("unityy Done..");

				// The button and layout attach to Unity's current activity, which need not be this
				// instance.
				activity = UnityPlayer.currentActivity;

				plusOneButton = new PlusOneButton(activity);
				plusOneButton.setAnnotation(PlusOneButton.ANNOTATION_INLINE);
				plusOneButton.setSize(2);
				// Connects again here as well as in onStart.
				mPlusClient.connect();
				plusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);

				System.out
						.println("Studio unityy activity started..final onResume2");

				System.out.println("unityy foundss activity "
						+ activity);
				layout = new RelativeLayout(activity);
				System.out.println("unityy found activity "
						+ activity);
				// Full width and wrapped height, laid over the existing content rather than
				// replacing it.
				activity.addContentView(layout, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				layout.addView(plusOneButton, plusButtonParams);
				// Starts hidden; only showLayout makes it visible.
				layout.setVisibility(View.GONE);

				System.out.println("unityy viewAdding 2");
			}
		}.start();
	}

	public static void hideLayout() {
		System.out.println("unityy static hidelayout called..");

		// Posts the change to the UI thread so this method can be called from any thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				layout.setVisibility(View.GONE);
			}
		});
	}

	public static void showLayout() {
		System.out.println("unityy static showLayout called..");
		activity.runOnUiThread(new Runnable() {
			public void run() {
				layout.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void getMailID() {
		// Passes the stored address as the string argument to fromJavaCall on the named Unity
		// object.
		UnityPlayer.UnitySendMessage("BalaTest1", "fromJavaCall", possibleEmail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-initializing on resume refreshes the button's +1 state after the user returns.
		plusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);

		System.out
				.println("onResume unityy activity started..final onResume2");

	}

	@Override
	protected void onStop() {
		super.onStop();
		mPlusClient.disconnect();
		System.out.println("unityy onStop");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		System.out.println("unityy onConnectionFailed" + result);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		System.out.println("unityy onConnected" + connectionHint);
		// Logs the signed-in account and profile once the client connects.
		System.out.println("unityy created button.."
				+ mPlusClient.getAccountName() + "__"
				+ mPlusClient.getCurrentPerson());

	}

	@Override
	public void onDisconnected() {
		System.out.println("unityy onDisconnected");
	}
}
