// Stand-in for the platform library's Google sign-in: it keeps what it is handed and signs nobody in.
package com.solletor.googleplus;

import android.app.Activity;
import android.content.Intent;

public class GooglePlus
{
	private static GooglePlus instance = new GooglePlus();

	public Activity activity;
	public Intent data;

	public static GooglePlus getInstance()
	{
		return instance;
	}

	public void init(Activity activity)
	{
		this.activity = activity;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		this.data = data;
	}
}
