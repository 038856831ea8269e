/*
 * Covers the expansion-file flow. The activity hands the engine the main expansion file's path.
 * The alarm receiver restarts the downloader service only while that file is missing. The
 * downloader, refused by its licence check, schedules a retry alarm for the receiver and stops
 * itself.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExpansionTest extends GameTest
{
	private File mainExpansionFile()
	{
		// The path is external storage, then Android/obb, then the package folder, then
		// main.<versionCode>.<package>.obb, with version code 1 here.
		return new File(Environment.getExternalStorageDirectory(), "Android/obb/com.meldatra.wg.tw/main.1.com.meldatra.wg.tw.obb");
	}

	@Test
	public void startHandsTheEngineTheMainExpansionFilePath()
	{
		start();

		assertEquals(mainExpansionFile().getPath(), engine.resPath);
	}

	@Test
	public void alarmRestartsTheDownloadOnlyWhileTheExpansionFileIsMissing() throws Exception
	{
		Intent alarm = new Intent(app, GoogleExpansionAlarmReceiver.class);

		broadcast(alarm);
		assertEquals(GoogleExpansionDownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Once the file exists, the same alarm must start no service at all.
		mainExpansionFile().getParentFile().mkdirs();
		mainExpansionFile().createNewFile();
		broadcast(alarm);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void refusedDownloadSetsTheRetryAlarmAndStops()
	{
		GoogleExpansionDownloaderService service = Robolectric.buildService(GoogleExpansionDownloaderService.class).create().startCommand(0, 1).get();

		AlarmManager alarms = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
		Intent retry = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(GoogleExpansionAlarmReceiver.class.getName(), retry.getComponent().getClassName());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
