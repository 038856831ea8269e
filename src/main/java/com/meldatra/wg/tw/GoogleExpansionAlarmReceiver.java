/*
 * Receiver that, for any intent it gets, asks the expansion downloader library to start
 * GoogleExpansionDownloaderService if a download is still needed. A package lookup failure only
 * prints its stack trace.
 */
package com.meldatra.wg.tw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class GoogleExpansionAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
			DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, GoogleExpansionDownloaderService.class);
		} 
        catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
    }
}
