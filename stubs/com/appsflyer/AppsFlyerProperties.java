// Stand-in for the AppsFlyer SDK's properties: only the e-mail crypt type the app uses.
package com.appsflyer;

public class AppsFlyerProperties
{
	public enum EmailsCryptType
	{
		MD5
	}
}
