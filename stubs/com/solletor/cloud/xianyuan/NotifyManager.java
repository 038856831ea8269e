// Stand-in for the platform library's local notifications: it keeps the context it is handed.
package com.solletor.cloud.xianyuan;

import android.content.Context;

public class NotifyManager
{
	private static NotifyManager instance = new NotifyManager();

	public Context context;

	public static NotifyManager GetInstance()
	{
		return instance;
	}

	public void init(Context context)
	{
		this.context = context;
	}
}
