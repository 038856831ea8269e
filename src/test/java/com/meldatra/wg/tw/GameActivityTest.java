/*
 * Tests launch behaviour against the stored version code. A first launch hands the engine its
 * scripts, paths, activity, every asset and their total size. It also copies the raw init resource
 * to the platform init path, stores version code 1 and installs a LuaGLSurfaceView. A repeat
 * launch of the same version registers no assets and keeps the init file. A differing stored code
 * deletes the version data and registers the assets again.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GameActivityTest extends GameTest
{
	/**
	 * These resource strings hold absolute file paths, so a File is built straight from them.
	 */
	private File file(int id)
	{
		return new File(app.getString(id));
	}

	private SharedPreferences config()
	{
		return app.getSharedPreferences(app.getString(R.string.config_shared_pref), 0);
	}

	@Test
	public void launchHandsTheEngineScriptsPathsAndAssets() throws Exception
	{
		GameActivity activity = start().get();

		assertEquals(app.getString(R.string.init_script), engine.initScript);
		assertEquals(app.getString(R.string.main_script), engine.mainScript);
		assertEquals(app.getString(R.string.version_data_path), engine.versionDataPath);
		assertEquals(app.getString(R.string.rom_data_path), engine.romDataPath);
		assertEquals("com/meldatra/wg/tw/GameActivity", engine.classPath);
		assertEquals(activity, engine.active);

		List<String> files = new ArrayList<String>(engine.assetFiles);
		Collections.sort(files);
		assertEquals(Arrays.asList("script/init.lua", "script/main.lua"), files);
		// The byte lengths of all registered assets are summed, and the total must equal the size
		// reported to the engine.
		int size = 0;
		for ( String name : files )
		{
			try ( InputStream in = app.getAssets().open(name) )
			{
				size += in.readAllBytes().length;
			}
		}
		assertEquals(size, engine.assetSize);

		try ( InputStream in = app.getResources().openRawResource(R.raw.init) )
		{
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file(R.string.init_platform_path).toPath()));
		}
		assertEquals(1, config().getInt(app.getString(R.string.version_code), 0));
		// The unpack flag, which GameTest resets to 1, stays 1 after a first launch.
		assertEquals(1, GameBaseActivity.zipAllAssetFile());
		assertTrue(((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0) instanceof LuaGLSurfaceView);
	}

	@Test
	public void secondStartOfTheSameVersionRegistersNoAssetAndKeepsTheInitFile() throws Exception
	{
		start().pause().stop().destroy();
		// Prepares a second launch of the same version, with version data present and an init file
		// changed to "kept" that the launch must not overwrite.
		Files.write(file(R.string.version_data_path).toPath(), new byte[] { 1 });
		Files.write(file(R.string.init_platform_path).toPath(), "kept".getBytes());
		engine.assetFiles.clear();

		start();

		assertTrue(engine.assetFiles.isEmpty());
		assertEquals("kept", new String(Files.readAllBytes(file(R.string.init_platform_path).toPath())));
		assertEquals(0, GameBaseActivity.zipAllAssetFile());
	}

	@Test
	public void newVersionCodeDropsTheVersionDataAndRegistersAssetsAgain() throws Exception
	{
		// A stored code of 5 differs from the installed code 1, so the launch must treat this as a
		// new version.
		config().edit().putInt(app.getString(R.string.version_code), 5).commit();
		FileUtil.mkFileDir(app.getString(R.string.version_data_path));
		Files.write(file(R.string.version_data_path).toPath(), new byte[] { 1 });

		start();

		assertFalse(file(R.string.version_data_path).exists());
		assertEquals(2, engine.assetFiles.size());
		assertEquals(1, config().getInt(app.getString(R.string.version_code), 0));
		assertEquals(1, GameBaseActivity.zipAllAssetFile());
	}
}
