// Stand-in for the platform library's billing bridge: it keeps the listener it is handed.
package com.solletor.cloud;

import com.solletor.cloud.googlebilling.GoogleBillingUtil;

public class GoogleBillingManager
{
	private static GoogleBillingManager instance = new GoogleBillingManager();

	public GoogleBillingUtil listener;

	public static GoogleBillingManager GetInstance()
	{
		return instance;
	}

	public void SetListener(GoogleBillingUtil listener)
	{
		this.listener = listener;
	}
}
