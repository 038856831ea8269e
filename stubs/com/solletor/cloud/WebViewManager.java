// Stand-in for the platform library's in-game web view: it keeps the activity and whether it was disposed.
package com.solletor.cloud;

import android.app.Activity;

public class WebViewManager
{
	private static WebViewManager instance = new WebViewManager();

	public Activity active;
	public boolean disposed;

	public static WebViewManager GetInstance()
	{
		return instance;
	}

	public void setCurrentActive(Activity active)
	{
		this.active = active;
		disposed = false;
	}

	public void dispose()
	{
		disposed = true;
	}
}
