/*
 * Tests FileUtil. mkdir builds nested folders, succeeds again when they already exist, and rejects
 * null or empty paths. mkFileDir creates the parent folders of a file path and fails for a bare
 * name. getRawFile returns a raw resource's bytes.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest
{
	@Test
	public void mkdirMakesMissingParentsUnderAnExistingFolder() throws Exception
	{
		String top = Files.createTempDirectory("fileutil").toString();
		File nested = new File(top, "a/b/c");

		assertTrue(FileUtil.mkdir(nested.getPath()));
		assertTrue(nested.isDirectory());
		assertTrue(FileUtil.mkdir(nested.getPath()));
		assertFalse(FileUtil.mkdir(null));
		assertFalse(FileUtil.mkdir(""));

		assertTrue(FileUtil.mkFileDir(top + "/d/e/f.txt"));
		assertTrue(new File(top, "d/e").isDirectory());
		// "f.txt" has no parent folder part, so nothing can be created and the call returns false.
		assertFalse(FileUtil.mkFileDir("f.txt"));
	}

	@Test
	public void getRawFileGivesTheRawResourceBytes()
	{
		assertArrayEquals("platform=tw\n".getBytes(), FileUtil.getRawFile(RuntimeEnvironment.getApplication(), R.raw.init));
	}
}
