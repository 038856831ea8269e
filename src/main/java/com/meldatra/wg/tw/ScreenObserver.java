/*
 * The listener is stored first, then one receiver is registered for both screen actions, and
 * PowerManager.isScreenOn is read at once so the listener hears the present state without waiting
 * for a change. stopScreenStateUpdate unregisters that same receiver. Android throws when a
 * receiver that is not registered is unregistered, so the stop call must follow a request.
 */
package com.meldatra.wg.tw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Reports the screen going on or off, and its current state as soon as updates are requested.
 */
public class ScreenObserver
{
	private Context mContext;
	private ScreenStateListener mScreenStateListener;
	
	/**
	 * Actions other than screen on and off are ignored. The listener is set before registration,
	 * so it is not null when a broadcast arrives.
	 */
	private BroadcastReceiver mScreenReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if ( Intent.ACTION_SCREEN_ON.equals(intent.getAction()) )
			{
				mScreenStateListener.onScreenOn();
			}
			else if ( Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) )
			{
				mScreenStateListener.onScreenOff();
			}
		}
	};
	
	public interface ScreenStateListener
	{
		public void onScreenOn();
		public void onScreenOff();
	}
	
	public ScreenObserver(Context context)
	{
		mContext = context;
	}
	
	public void requestScreenStateUpdate(ScreenStateListener listener)
	{
		mScreenStateListener = listener;
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mContext.registerReceiver(mScreenReceiver, filter);
		
		PowerManager manager = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
		if ( manager.isScreenOn() )
		{
			listener.onScreenOn();
		}
		else
		{
			listener.onScreenOff();
		}
	}
	
	public void stopScreenStateUpdate()
	{
		mContext.unregisterReceiver(mScreenReceiver);
	}
}
