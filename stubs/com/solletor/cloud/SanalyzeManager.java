// Stand-in for the platform library's analytics bridge: it keeps the listener it is handed.
package com.solletor.cloud;

import com.solletor.cloud.sanalyze.Sanalyze;

public class SanalyzeManager
{
	private static SanalyzeManager instance = new SanalyzeManager();

	public Sanalyze listener;

	public static SanalyzeManager GetInstance()
	{
		return instance;
	}

	public void SetListener(Sanalyze listener)
	{
		this.listener = listener;
	}
}
