// Stand-in for the platform library's Google Play billing: it sells nothing, so nothing is ever paid.
package com.solletor.cloud.googlebilling;

import android.app.Activity;
import android.content.Intent;

public class GoogleBillingUtil
{
	public Activity activity;
	public Intent data;

	public GoogleBillingUtil(Activity activity)
	{
		this.activity = activity;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		this.data = data;
	}
}
