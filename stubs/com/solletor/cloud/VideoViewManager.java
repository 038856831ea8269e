// Stand-in for the platform library's video player: it keeps the activity and the last lifecycle call.
package com.solletor.cloud;

import android.app.Activity;

public class VideoViewManager
{
	private static VideoViewManager instance = new VideoViewManager();

	public Activity active;
	public String state;

	public static VideoViewManager GetInstance()
	{
		return instance;
	}

	public void setCurrentActive(Activity active)
	{
		this.active = active;
	}

	public void resume()
	{
		state = "resumed";
	}

	public void pause()
	{
		state = "paused";
	}

	public void destroy()
	{
		state = "destroyed";
	}
}
