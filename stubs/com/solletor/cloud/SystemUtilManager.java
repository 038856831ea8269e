// Stand-in for the platform library's system utilities: it keeps the activity it is handed.
package com.solletor.cloud;

import android.app.Activity;

public class SystemUtilManager
{
	private static SystemUtilManager instance = new SystemUtilManager();

	public Activity activity;

	public static SystemUtilManager GetInstance()
	{
		return instance;
	}

	public void Init(Activity activity)
	{
		this.activity = activity;
	}
}
