/*
 * When called, sends an AppsFlyer "af_complete_registration" event with an empty registration
 * method and returns true. It uses GameActivity's static context, which is null until that
 * activity's onCreate has run.
 */
package com.solletor.customfunction;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.solletor.cloud.CustomFunctionManager;
import com.meldatra.wg.tw.GameActivity;

import java.util.HashMap;
import java.util.Map;

public class CustomFunctionAppsflyer implements CustomFunctionManager.ICustomFunctionListener
{	
	@Override
	public boolean CallCustomFunction()
	{
		Log.i("NDK_INFO", "CustomFunctionAppsflyer");
		
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_registration_method", "");
		AppsFlyerLib.trackEvent(GameActivity.getContext(), "af_complete_registration", eventValue);
		
		return true;
	}
}
