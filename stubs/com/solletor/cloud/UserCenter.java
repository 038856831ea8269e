// Stand-in for the platform library's sign-in service: it keeps what it is handed and signs nobody in.
package com.solletor.cloud;

import android.app.Activity;

public class UserCenter
{
	private static UserCenter instance = new UserCenter();

	public Activity activity;
	public int value;
	public String state;

	public static UserCenter getInstance()
	{
		return instance;
	}

	public void init(Activity activity, int value)
	{
		this.activity = activity;
		this.value = value;
	}

	public void onResume()
	{
		state = "resumed";
	}

	public void onPause()
	{
		state = "paused";
	}
}
