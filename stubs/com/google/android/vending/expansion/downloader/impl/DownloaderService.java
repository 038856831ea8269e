// Small working replacement for the APK expansion downloader library's service. A download needs
// Google Play's licence server, which is not rebuilt: its stand-in below always refuses, so nothing
// is downloaded and a retry alarm is set for the app's alarm receiver.
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service
{
	public static final long RETRY_DELAY_MILLIS = 60 * 1000;

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	// Licence server stand-in: it always refuses.
	private boolean isLicensed()
	{
		return false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if ( !isLicensed() )
		{
			Intent alarm = new Intent().setClassName(this, getAlarmReceiverClassName());
			PendingIntent operation = PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
			((AlarmManager)getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis() + RETRY_DELAY_MILLIS, operation);
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
