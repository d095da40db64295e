// Stand-in for the plug-in's launcher activity: it starts Unity's activity and steps aside.
package com.prime31;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class UnityPlayerProxyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, UnityPlayerActivity.class));
		finish();
	}
}
