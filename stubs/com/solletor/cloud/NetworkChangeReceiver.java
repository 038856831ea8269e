// Small working replacement for the platform library's network receiver: it keeps the active
// network's type and subtype (-1 each with none) for the engine to read.
package com.solletor.cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver
{
	private static int type = -1;
	private static int sub_type = -1;

	public NetworkChangeReceiver(Context context)
	{
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		set_type(info != null ? info.getType() : -1);
		set_sub_type(info != null ? info.getSubtype() : -1);
	}

	public static void set_type(int value)
	{
		type = value;
	}

	public static void set_sub_type(int value)
	{
		sub_type = value;
	}

	public static int get_type()
	{
		return type;
	}

	public static int get_sub_type()
	{
		return sub_type;
	}
}
