/*
 * Supplies this app's licence key, salt and alarm-receiver class name to the expansion-file
 * downloader base class, which reads them through these three overrides while it runs.
 */
package com.meldatra.wg.tw;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Downloads the APK expansion file; GoogleExpansionAlarmReceiver restarts it.
 */
public class GoogleExpansionDownloaderService extends DownloaderService
{
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
	private static final byte[] SALT = new byte[] { 7, 33, -21, 90, 14, -77, 52, 8, -120, 61, 3, -45, 99, -6, 27, 110, -88, 19, 40, -3 };
	
	@Override
	public String getPublicKey()
	{
		return BASE64_PUBLIC_KEY;
	}
	
	@Override
	public byte[] getSALT()
	{
		return SALT;
	}
	
	/**
	 * The downloader sets its retry alarm for this class, and ExpansionTest checks that the alarm
	 * targets GoogleExpansionAlarmReceiver.
	 */
	@Override
	public String getAlarmReceiverClassName()
	{
		return GoogleExpansionAlarmReceiver.class.getName();
	}
}
