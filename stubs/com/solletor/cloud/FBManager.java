// Stand-in for the platform library's Facebook bridge: it keeps the listener it is handed.
package com.solletor.cloud;

import com.solletor.cloud.facebook.FBUtil;

public class FBManager
{
	private static FBManager instance = new FBManager();

	public FBUtil listener;

	public static FBManager GetInstance()
	{
		return instance;
	}

	public void SetListener(FBUtil listener)
	{
		this.listener = listener;
	}
}
