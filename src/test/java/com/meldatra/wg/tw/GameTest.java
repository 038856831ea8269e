package com.meldatra.wg.tw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solletor.cloud.Engine;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test runs as a fresh install: the app's data folder exists, as a device makes it, and holds
 * nothing yet; the unpack flag and the engine's asset list start as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected Application app;
	protected Engine engine = Engine.GetInstance();

	@Before
	public void freshInstall() throws Exception
	{
		app = RuntimeEnvironment.getApplication();
		File dataFolder = new File("/data/data/com.meldatra.wg.tw");
		delete(new File(dataFolder, "files"));
		dataFolder.mkdirs();
		Field zipAssetFile = GameBaseActivity.class.getDeclaredField("mZipAssetFile");
		zipAssetFile.setAccessible(true);
		zipAssetFile.setInt(null, 1);
		engine.assetFiles.clear();
	}

	private static void delete(File file)
	{
		File[] children = file.listFiles();
		if ( children != null )
		{
			for ( File child : children )
			{
				delete(child);
			}
		}
		file.delete();
	}

	protected ActivityController<GameActivity> start()
	{
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	protected void broadcast(Intent intent)
	{
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
