/*
 * Robolectric tests that open MainActivity with the app's launcher intent, check that it finishes
 * after starting UnityPlayerActivity, and then inspect the static layout and +1 button it places
 * over that activity. The launch helper adds Google accounts to the shadow AccountManager before
 * creation, because PlusClient reads them when it connects. It then idles the main looper for
 * three seconds so that posted work runs. State passes through static fields on MainActivity and
 * UnityPlayer, so the assertions read those fields after launch.
 */
package com.example.passmsg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.norvinia.cityrun3d.Manifest;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	Context app = RuntimeEnvironment.getApplication();

	/**
	 * Records the failure instead of running MainActivity's own handling, so a test can read the
	 * error code.
	 */
	public static class Watched extends MainActivity {
		ConnectionResult failed;

		@Override
		public void onConnectionFailed(ConnectionResult result) {
			failed = result;
		}
	}

	<T extends MainActivity> T launch(Class<T> type, String... accounts) {
		for (String name : accounts) {
			// The account type must be "com.google", the only type PlusClient.connect queries.
			shadowOf(AccountManager.get(app)).addAccount(new Account(name, "com.google"));
		}
		// Only create() runs, so onStart and onResume are never called on this activity.
		T main = Robolectric.buildActivity(type, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).create().get();
		assertTrue(main.isFinishing());
		Intent unity = shadowOf(main).getNextStartedActivity();
		assertEquals(UnityPlayerActivity.class.getName(), unity.getComponent().getClassName());
		// Creating this activity sets UnityPlayer.currentActivity, which the first test compares
		// with the layout's context.
		Robolectric.buildActivity(UnityPlayerActivity.class, unity).create();
		// Runs main-looper tasks posted with delays of up to three seconds; later ones stay
		// queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return main;
	}

	@Test
	public void launchPutsHiddenPlusOneButtonOverUnityAndConnects() {
		MainActivity main = launch(MainActivity.class, "player@example.com");
		assertSame(UnityPlayer.currentActivity, MainActivity.layout.getContext());
		assertSame(MainActivity.layout, MainActivity.plusOneButton.getParent());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.layout.getLayoutParams().width);
		assertEquals(View.GONE, MainActivity.layout.getVisibility());
		assertEquals(main.URL, MainActivity.plusOneButton.getUrl());
		// PlusClient takes the first "com.google" account, so with one account it is that one.
		assertEquals("player@example.com", main.mPlusClient.getAccountName());
	}

	@Test
	public void gameShowsHidesButtonAndGetsTheEmail() {
		launch(MainActivity.class, "first@example.com", "last@example.com", "nickname");
		MainActivity.showLayout();
		assertEquals(View.VISIBLE, MainActivity.layout.getVisibility());
		MainActivity.hideLayout();
		assertEquals(View.GONE, MainActivity.layout.getVisibility());
		MainActivity.getMailID();
		// Only the newest entry is checked, because the static list may hold messages from earlier
		// calls.
		assertArrayEquals(new String[] { "BalaTest1", "fromJavaCall", "last@example.com" },
				UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
	}

	@Test
	public void withoutGoogleAccountConnectionAsksForSignIn() {
		// With no accounts, connect finds none and reports SIGN_IN_REQUIRED to the listener that
		// Watched overrides.
		assertEquals(ConnectionResult.SIGN_IN_REQUIRED, launch(Watched.class).failed.getErrorCode());
	}

	@Test
	public void appDeclaresAndUsesItsC2dPermission() throws Exception {
		// Throws NameNotFoundException, failing the test, if the manifest does not declare this
		// permission.
		PermissionInfo permission = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.protectionLevel);
		assertEquals(PackageManager.PERMISSION_GRANTED, app.getPackageManager().checkPermission(Manifest.permission.C2D_MESSAGE, app.getPackageName()));
	}
}
