// Stand-in for the platform library's Facebook SDK wrapper: it keeps what it is handed and reaches no Facebook service.
package com.solletor.cloud.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FBUtil
{
	public Activity activity;
	public String state;
	public Intent data;

	public void init(Activity activity, Bundle savedInstanceState)
	{
		this.activity = activity;
	}

	public void onResume()
	{
		state = "resumed";
	}

	public void onPause()
	{
		state = "paused";
	}

	public void onDestroy()
	{
		state = "destroyed";
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		this.data = data;
	}
}
