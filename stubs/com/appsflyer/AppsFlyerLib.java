// Stand-in for the AppsFlyer attribution SDK: it keeps what it is handed and sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib
{
	public static String key, currencyCode, eventName;
	public static Context trackingContext;
	public static AppsFlyerProperties.EmailsCryptType cryptType;
	public static String[] emails;
	public static Map<String, Object> eventValues;

	public static void setAppsFlyerKey(String key)
	{
		AppsFlyerLib.key = key;
	}

	public static void setCurrencyCode(String currencyCode)
	{
		AppsFlyerLib.currencyCode = currencyCode;
	}

	public static void sendTracking(Context context)
	{
		trackingContext = context;
	}

	public static void setUserEmails(AppsFlyerProperties.EmailsCryptType cryptType, String... emails)
	{
		AppsFlyerLib.cryptType = cryptType;
		AppsFlyerLib.emails = emails;
	}

	/**
	 * Unlike the real SDK, which sends each event to its servers, this keeps only the last event.
	 */
	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues)
	{
		AppsFlyerLib.eventName = eventName;
		AppsFlyerLib.eventValues = eventValues;
	}
}
