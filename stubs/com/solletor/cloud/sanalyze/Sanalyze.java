// Stand-in for the platform library's analytics: it keeps what it is handed and sends nothing.
package com.solletor.cloud.sanalyze;

import android.app.Activity;

public class Sanalyze
{
	public Activity activity;
	public String appId, appKey, channel, state;

	public void init(Activity activity, String appId, String appKey, String channel)
	{
		this.activity = activity;
		this.appId = appId;
		this.appKey = appKey;
		this.channel = channel;
	}

	public void resume()
	{
		state = "resumed";
	}

	public void pause()
	{
		state = "paused";
	}
}
